/*
 * Registration screen. regClick validates the form and sends the username and password as a
 * WHAT_REG request. On success the credentials are saved and a WHAT_INFO request follows, and its
 * success opens the home screen. Both requests report back to this activity, and the loading
 * dialog stays up across both until the second succeeds or either fails. Back returns to the login
 * screen.
 */
package com.garlenix.caravelle.tv.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlenix.caravelle.tv.R;
import com.garlenix.caravelle.tv.controller.ApplicationController;
import com.garlenix.caravelle.tv.controller.SoundController;
import com.garlenix.caravelle.tv.http.CVLHttp;
import com.garlenix.caravelle.tv.http.RequestCallBack;
import com.garlenix.caravelle.tv.http.model.URLParams;
import com.garlenix.caravelle.tv.http.request.WhatRequest;
import com.garlenix.caravelle.tv.utils.Utilities;
import com.garlenix.caravelle.tv.widget.loading.Loading;
import com.garlenix.caravelle.tv.widget.toasty.Toasty;

import org.json.JSONObject;

public class RegActivity extends BaseActivity implements RequestCallBack {

    @BindView(R.id.btReg)
    Button btReg;
    Unbinder unbinder;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_p1)
    EditText et_p1;
    @BindView(R.id.et_p2)
    EditText et_p2;

    /**
     * Set by every checkInput call, valid or not. requestSuccess reads them again to save the
     * credentials.
     */
    private String account, password;

    @OnClick(R.id.btReg)
    public void regClick() {
        // The sound plays on every tap, even when validation then fails.
        SoundController.getInstance().playSound();
        if (checkInput()) {
            mLoading.show();
            URLParams p1 = new URLParams().setKey("username").setValue(account);
            URLParams p2 = new URLParams().setKey("password").setValue(password);
            CVLHttp regHttp = new CVLHttp(WhatRequest.WHAT_REG, this, p1, p2);
            regHttp.request();
        }

    }

    public static void open(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RegActivity.class);
        context.startActivity(intent);
    }

    private Loading mLoading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        unbinder = ButterKnife.bind(this);
        mLoading = new Loading(this);
        mLoading.setTitle("正在注册");
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * Checks account, password, confirmation and match, in that order, and shows only the first
     * problem. Empty means zero length, so spaces pass. For example, password "abc" with
     * confirmation "abd" gives the mismatch warning. It also stores account and password into
     * fields as a side effect.
     */
    private boolean checkInput() {
        boolean isOk = false;
        account = et_account.getText().toString();
        password = et_p1.getText().toString();
        String p2 = et_p2.getText().toString();

        if (TextUtils.isEmpty(account)) {
            Toasty.warning("邮箱地址未输入").show();
        } else if (TextUtils.isEmpty(password)) {
            Toasty.warning("您的密码未输入").show();
        } else if (TextUtils.isEmpty(p2)) {
            Toasty.warning("确认密码未输入").show();
        } else if (!p2.equals(password)) {
            Toasty.warning("两次输入的密码不一致").show();
        } else {
            isOk = true;
        }
        return isOk;

    }

    @Override
    public void onBackPressed() {
        LoginActivity.open(this);
        finish();
    }

    @Override
    public void requestSuccess(int whatRequest, String result) {
        // 3: 注册, 4: 获取会员信息
        if (whatRequest == WhatRequest.WHAT_REG) {
            Utilities.loginSuccess(result);
            // The info request is sent only after registration succeeds, and the loading dialog
            // stays open between the two requests.
            ApplicationController.getMainSettings().edit().putString("key.username", account).putString("key.password", password).commit();
            CVLHttp http = new CVLHttp(WhatRequest.WHAT_INFO, this);
            http.request();
        } else if (whatRequest == WhatRequest.WHAT_INFO) {
            mLoading.dismiss();
            Utilities.infoSuccess(result);
            HomeActivity.open(this, false);
        }
    }

    @Override
    public void requestFailed(int whatRequest, String error) {
        mLoading.dismiss();
        try {
            String errorMsg = new JSONObject(error).getString("msg");
            Toasty.error(Utilities.getString(errorMsg)).show();
        } catch (Exception e) {
            Toasty.error(error).show();
            e.printStackTrace();
        }
    }
}
