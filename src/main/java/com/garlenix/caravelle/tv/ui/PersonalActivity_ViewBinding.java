/*
 * Binds PersonalActivity's text and clickable views from its layout. Clicks on the quit button and
 * on the about, buy and clear rows go to the matching activity methods. Each required view must
 * exist with its expected type. The four clicked views are kept in fields so that unbind can
 * detach their listeners. unbind also nulls every bound field of the activity and then the target,
 * so calling it twice throws.
 */
package com.garlenix.caravelle.tv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenix.caravelle.tv.R;

/**
 * PersonalActivity视图绑定.
 */
public class PersonalActivity_ViewBinding<T extends PersonalActivity> implements Unbinder {
    protected T target;

    private View quitView;

    private View aboutView;

    private View buyView;

    private View clearView;

    @UiThread
    public PersonalActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btQuit, "field 'btQuit' and method 'quitClick'");
        target.btQuit = Utils.castView(view, R.id.btQuit, "field 'btQuit'", Button.class);
        quitView = view;
        // Every click listener here is a debouncing one, so a rapid double tap on any of the four
        // views triggers its action only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.quitClick();
            }
        });
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
        target.tvExpire = Utils.findRequiredViewAsType(source, R.id.tvExpire, "field 'tvExpire'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlAbout, "field 'rlAbout' and method 'aboutClick'");
        target.rlAbout = Utils.castView(view, R.id.rlAbout, "field 'rlAbout'", RelativeLayout.class);
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aboutClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlBuy, "field 'rlBuy' and method 'buyClick'");
        target.rlBuy = Utils.castView(view, R.id.rlBuy, "field 'rlBuy'", RelativeLayout.class);
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buyClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlClear, "field 'rlClear' and method 'clearClick'");
        target.rlClear = Utils.castView(view, R.id.rlClear, "field 'rlClear'", RelativeLayout.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.btQuit = null;
        target.tvUsername = null;
        target.tvExpire = null;
        target.rlAbout = null;
        target.rlBuy = null;
        target.rlClear = null;

        // Listeners are detached while the views are still held here; these fields are this
        // object's only reference to those views.
        quitView.setOnClickListener(null);
        quitView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        buyView.setOnClickListener(null);
        buyView = null;
        clearView.setOnClickListener(null);
        clearView = null;

        this.target = null;
    }
}
