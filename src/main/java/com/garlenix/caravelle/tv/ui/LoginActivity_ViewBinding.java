/*
 * Butter Knife binding for LoginActivity. The constructor finds the account and password fields
 * and three clickable views, stores them in the activity, and sends clicks on btLogin, btReg and
 * tvRemember to loginClick, regClick and rememberClick. unbind reverses this by clearing the
 * activity's fields and removing the listeners, and it can run only once.
 */
package com.garlenix.caravelle.tv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenix.caravelle.tv.R;

/**
 * LoginActivity视图绑定.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can later remove the click listener from the same view; regView and
     * rememberView serve the same purpose.
     */
    private View loginView;

    private View regView;

    private View rememberView;

    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the field text given here,
        // when the id is missing from the layout or the view has another type.
        target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btLogin, "field 'btLogin' and method 'loginClick'");
        target.btLogin = Utils.castView(view, R.id.btLogin, "field 'btLogin'", Button.class);
        loginView = view;
        // Butter Knife's debouncing listener drops further clicks that arrive before the main
        // thread has run again, so a quick double press calls loginClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btReg, "field 'btReg' and method 'regClick'");
        target.btReg = Utils.castView(view, R.id.btReg, "field 'btReg'", Button.class);
        regView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.regClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRemember, "field 'tvRemember' and method 'rememberClick'");
        target.tvRemember = Utils.castView(view, R.id.tvRemember, "field 'tvRemember'", TextView.class);
        rememberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rememberClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.et_account = null;
        target.et_password = null;
        target.btLogin = null;
        target.btReg = null;
        target.tvRemember = null;

        // Listeners are removed before the references are dropped, so a click after unbind cannot
        // reach the cleared activity.
        loginView.setOnClickListener(null);
        loginView = null;
        regView.setOnClickListener(null);
        regView = null;
        rememberView.setOnClickListener(null);
        rememberView = null;

        this.target = null;
    }
}
