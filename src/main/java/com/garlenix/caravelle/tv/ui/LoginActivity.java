/*
 * Login form that prefills stored credentials and passes them to the AutoLogin base class.
 * onCreate fills the account and password fields when "key.remember" is true, which is its
 * default. The login button validates both fields through checkInput, which also copies them into
 * the inherited username and password, and then calls login(false). The remember label flips that
 * preference, and the register button opens RegActivity and closes this screen.
 */
package com.garlenix.caravelle.tv.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlenix.caravelle.tv.R;
import com.garlenix.caravelle.tv.controller.ApplicationController;
import com.garlenix.caravelle.tv.controller.SoundController;
import com.garlenix.caravelle.tv.ui.absactivity.AutoLogin;
import com.garlenix.caravelle.tv.widget.toasty.Toasty;

public class LoginActivity extends AutoLogin {

    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.btLogin)
    Button btLogin;
    @BindView(R.id.btReg)
    Button btReg;
    @BindView(R.id.tvRemember)
    TextView tvRemember;
    Unbinder unbinder;

    private Drawable leftChecked;
    private Drawable leftUnchecked;

    @OnClick(R.id.btLogin)
    public void loginClick() {
        SoundController.getInstance().playSound();
        if (checkInput()) {
            // checkInput has to run first because it copies the entered text into the inherited
            // username and password fields before login is called.
            login(false);
        }
    }

    @OnClick(R.id.btReg)
    public void regClick() {
        SoundController.getInstance().playSound();
        RegActivity.open(LoginActivity.this);
        // finish ends this activity after starting registration, so it is no longer in the back
        // stack beneath RegActivity.
        finish();
    }

    @OnClick(R.id.tvRemember)
    public void rememberClick() {
        SharedPreferences sharedPreferences = ApplicationController.getMainSettings();
        // The default of true matches onCreate, so an unset flag counts as remembered and the
        // first click turns it off.
        boolean isRemember = sharedPreferences.getBoolean("key.remember", true);
        if (isRemember) {
            sharedPreferences.edit().putBoolean("key.remember", false).commit();
            showRemember(false);
        } else {
            sharedPreferences.edit().putBoolean("key.remember", true).commit();
            showRemember(true);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        leftChecked = getResources().getDrawable(R.drawable.select01);
        leftUnchecked = getResources().getDrawable(R.drawable.select02);
        // Called on every creation, unlike HomeActivity, where a needcheck extra of false can skip
        // it.
        updateRequest();

        unbinder = ButterKnife.bind(this);
        SharedPreferences sharedPreferences = ApplicationController.getMainSettings();
        // With the flag true, the stored credentials are loaded; missing values fill the fields
        // with empty text.
        boolean isRemember = sharedPreferences.getBoolean("key.remember", true); //是否记住了密码
        if (isRemember) {
            String username = sharedPreferences.getString("key.username", "");
            String password = sharedPreferences.getString("key.password", "");

            et_account.setText(username);
            et_password.setText(password);
        }
    }


    private void showRemember(boolean isRemember) {
        if (isRemember) {
            tvRemember.setCompoundDrawablesWithIntrinsicBounds(leftChecked, null, null, null);
        } else {
            tvRemember.setCompoundDrawablesWithIntrinsicBounds(leftUnchecked, null, null, null);
        }
        // Sets an 8-pixel gap between the tick image and the label.
        tvRemember.setCompoundDrawablePadding(8);
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }


    private boolean checkInput() {
        boolean result = false;
        // Both values are copied into the inherited fields even when validation then fails.
        username = et_account.getText().toString();
        password = et_password.getText().toString();

        // The account is checked first, so if both fields are empty only the account warning
        // appears.
        if (TextUtils.isEmpty(username)) {
            Toasty.warning("您的登录账号未输入").show();
        } else if (TextUtils.isEmpty(password)) {
            Toasty.warning("您的密码未输入").show();
        } else {
            result = true;
        }

        return result;
    }

    public static void open(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

}
