/*
 * Wires HomeActivity's views and click handlers from a view tree, and removes them again on
 * unbind. The constructor looks up each view by id and casts it to the field's type. For the four
 * clickable views it also keeps a reference and installs a DebouncingOnClickListener that forwards
 * to the matching HomeActivity method. unbind clears the target's fields and those listeners, and
 * can run only once.
 */
package com.garlenix.caravelle.tv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenix.caravelle.tv.R;
import com.garlenix.caravelle.tv.widget.connect.PointProgress;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind. A null target means the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * These fields hold the clickable views so unbind can still detach their listeners after the
   * target's own fields have been nulled.
   */
  private View view2131165364;

  private View view2131165270;

  private View view2131165217;

  private View view2131165219;

  @UiThread
  public HomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, so a layout that
    // lacks any of these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tvToLine, "field 'tvToLine' and method 'toLineClick'");
    target.tvToLine = Utils.castView(view, R.id.tvToLine, "field 'tvToLine'", TextView.class);
    view2131165364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLineClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'menuClick'");
    target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    view2131165270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuClick();
      }
    });
    // Views without a click handler are found and cast in one call and are not kept here.
    target.ivChina = Utils.findRequiredViewAsType(source, R.id.ivChina, "field 'ivChina'", ImageView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tvSwitch, "field 'tvSwitch'", TextView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.ivSwitch, "field 'ivSwitch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bottom, "field 'flBottom' and method 'switchRouteClick'");
    target.flBottom = Utils.castView(view, R.id.bottom, "field 'flBottom'", FrameLayout.class);
    view2131165217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchRouteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btConnect, "field 'btConnect' and method 'connectClick'");
    target.btConnect = Utils.castView(view, R.id.btConnect, "field 'btConnect'", Button.class);
    view2131165219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectClick();
      }
    });
    target.connectView = Utils.findRequiredViewAsType(source, R.id.connectView, "field 'connectView'", PointProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToLine = null;
    target.ivMenu = null;
    target.ivChina = null;
    target.tvSwitch = null;
    target.ivSwitch = null;
    target.flBottom = null;
    target.btConnect = null;
    target.connectView = null;

    // Detaching the listeners stops the views from calling back into an activity whose fields are
    // already null.
    view2131165364.setOnClickListener(null);
    view2131165364 = null;
    view2131165270.setOnClickListener(null);
    view2131165270 = null;
    view2131165217.setOnClickListener(null);
    view2131165217 = null;
    view2131165219.setOnClickListener(null);
    view2131165219 = null;

    this.target = null;
  }
}
