/*
 * Binds RegActivity's register button and three input fields from its layout, and routes register
 * clicks to regClick through a debouncing listener. unbind nulls those fields, detaches the
 * listener and clears target, and throws if the bindings were already cleared.
 */
package com.garlenix.caravelle.tv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenix.caravelle.tv.R;

/**
 * RegActivity视图绑定.
 */
public class RegActivity_ViewBinding<T extends RegActivity> implements Unbinder {
    protected T target;

    private View regView;

    @UiThread
    public RegActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btReg, "field 'btReg' and method 'regClick'");
        target.btReg = Utils.castView(view, R.id.btReg, "field 'btReg'", Button.class);
        // Kept so that unbind can remove the click listener.
        regView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.regClick();
            }
        });
        target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
        target.et_p1 = Utils.findRequiredViewAsType(source, R.id.et_p1, "field 'et_p1'", EditText.class);
        target.et_p2 = Utils.findRequiredViewAsType(source, R.id.et_p2, "field 'et_p2'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.btReg = null;
        target.et_account = null;
        target.et_p1 = null;
        target.et_p2 = null;

        regView.setOnClickListener(null);
        regView = null;

        this.target = null;
    }
}
