/*
 * Butter Knife binding for LauncherActivity. The constructor finds the required tv_bottom view in
 * source and stores it in the activity's field; unbind clears that field and the target.
 */
package com.garlenix.caravelle.tv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlenix.caravelle.tv.R;

/**
 * LauncherActivity视图绑定.
 */
public class LauncherActivity_ViewBinding<T extends LauncherActivity> implements Unbinder {
    protected T target;

    @UiThread
    public LauncherActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_bottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_bottom = null;

        this.target = null;
    }
}
