/*
 * Login flow for an entry activity. login sends WHAT_LOGIN; on success the credentials are saved
 * and WHAT_INFO is requested, and on the info reply into() marks the user as logged in, opens
 * HomeActivity and finishes. A failed info request still enters HomeActivity, while a failed login
 * shows an error toast. Upgrade replies go to AbsUpgrade, and postponing an upgrade clears
 * needCheck, which is passed on to HomeActivity.
 */
package com.garlenix.caravelle.tv.ui.absactivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.garlenix.caravelle.tv.ApplicationLoader;
import com.garlenix.caravelle.tv.controller.ApplicationController;
import com.garlenix.caravelle.tv.http.CVLHttp;
import com.garlenix.caravelle.tv.http.RequestCallBack;
import com.garlenix.caravelle.tv.http.model.URLParams;
import com.garlenix.caravelle.tv.http.request.WhatRequest;
import com.garlenix.caravelle.tv.ui.HomeActivity;
import com.garlenix.caravelle.tv.utils.Utilities;
import com.garlenix.caravelle.tv.widget.toasty.Toasty;

import org.json.JSONObject;

public abstract class AutoLogin extends AbsUpgrade implements RequestCallBack {

    protected String username;
    protected String password;

    /**
     * Starts true and becomes false once the user postpones an upgrade; HomeActivity.open receives
     * it on entry.
     */
    private boolean needCheck = true;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * With auto, the fields are overwritten from the stored credentials; otherwise the caller must
     * set username and password first, and the loading dialog is shown. It is dismissed on the
     * info reply or on any failure.
     */
    protected void login(boolean auto) {
        if (auto) {
            SharedPreferences sharedPreferences = ApplicationController.getMainSettings();
            username = sharedPreferences.getString("key.username", "");
            password = sharedPreferences.getString("key.password", "");
        } else {
            mLoading.show();
        }

        URLParams u = new URLParams().setKey("username").setValue(username);
        URLParams p = new URLParams().setKey("password").setValue(password);
        CVLHttp http = new CVLHttp(WhatRequest.WHAT_LOGIN, this, u, p);
        http.request();
    }

    @Override
    protected void cancelUpgrade() {
        super.cancelUpgrade();
        needCheck = false;
    }

    private void into() {
        ApplicationLoader.userLogin = true;
        HomeActivity.open(this, needCheck);
        finish();
    }

    @Override
    public void requestSuccess(int whatRequest, String result) {
        if (whatRequest == WhatRequest.WHAT_LOGIN) {
            Utilities.loginSuccess(result);
            // Credentials are saved only after the server accepts them, so a failed login never
            // replaces the stored pair.
            ApplicationController.getMainSettings().edit().putString("key.username", username).putString("key.password", password).commit();
            CVLHttp http = new CVLHttp(WhatRequest.WHAT_INFO, this);
            http.request();
        } else if (whatRequest == WhatRequest.WHAT_INFO) {
            mLoading.dismiss();
            Utilities.infoSuccess(result);
            into();
        } else if (whatRequest == WhatRequest.WHAT_UPGRADE) {
            // Only WHAT_UPGRADE is forwarded, because AbsUpgrade.requestSuccess parses any result
            // as an upgrade reply.
            super.requestSuccess(whatRequest, result);
        }
    }

    @Override
    public void requestFailed(int whatRequest, String error) {
        mLoading.dismiss();
        if (whatRequest == WhatRequest.WHAT_LOGIN) {
            try {
                // The error text is tried as JSON with a "msg" field; if parsing fails or "msg" is
                // missing, the raw error string is shown instead.
                JSONObject jo = new JSONObject(error);
                String errorMsg = jo.getString("msg");
                Toasty.error(Utilities.getString(errorMsg)).show();
            } catch (Exception e) {
                Toasty.error(error).show();
                e.printStackTrace();
            }
        } else if (whatRequest == WhatRequest.WHAT_INFO) {
            // A failed info request still proceeds into HomeActivity. Other failures, such as
            // WHAT_UPGRADE, only dismiss the loading dialog and are not forwarded to AbsUpgrade.
            into();
        }
    }
}
