/*
 * Fills DestinationActivity's rcvLine and tvSelectLine fields from the given root view and clears
 * them on unbind. The constructor looks each view up by id with a required lookup, and unbind
 * nulls both fields and drops the target.
 */
package com.garlenix.caravelle.tv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlenix.caravelle.tv.R;

public class DestinationActivity_ViewBinding<T extends DestinationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DestinationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rcvLine = Utils.findRequiredViewAsType(source, R.id.rcvLine, "field 'rcvLine'", RecyclerView.class);
    target.tvSelectLine = Utils.findRequiredViewAsType(source, R.id.tvSelectLine, "field 'tvSelectLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcvLine = null;
    target.tvSelectLine = null;

    this.target = null;
  }
}
