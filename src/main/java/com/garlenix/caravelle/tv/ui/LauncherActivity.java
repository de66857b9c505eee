/*
 * Startup screen that checks permissions, fetches the URL list and then hands off to login.
 * onCreate finishes at once when this activity is not the task root. Otherwise it starts a
 * background host lookup and either calls go() directly or first requests the phone-state and
 * storage permissions. go() sends the WHAT_ALLURLS request; requestSuccess stores the answer in
 * "key.allurl" and then either logs in automatically or opens LoginActivity. requestFailed shows a
 * dialog whose only button exits the process, and results for other request codes are passed to
 * AutoLogin.
 */
package com.garlenix.caravelle.tv.ui;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlenix.caravelle.tv.ApplicationLoader;
import com.garlenix.caravelle.tv.R;
import com.garlenix.caravelle.tv.controller.ApplicationController;
import com.garlenix.caravelle.tv.http.CVLHttp;
import com.garlenix.caravelle.tv.http.RequestCallBack;
import com.garlenix.caravelle.tv.http.model.URLParams;
import com.garlenix.caravelle.tv.http.request.WhatRequest;
import com.garlenix.caravelle.tv.ui.absactivity.AutoLogin;
import com.garlenix.caravelle.tv.utils.ILog;
import com.garlenix.caravelle.tv.utils.Utilities;
import com.garlenix.caravelle.tv.widget.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONObject;

public class LauncherActivity extends AutoLogin implements RequestCallBack {

    /**
     * Both permissions must be held before go() runs.
     */
    private final String[] PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final int REQUEST_CODE_PERMISSIONS = 100;
    /**
     * Request code for the system settings screen. Returning from that screen runs the permission
     * request again.
     */
    private static final int REQUEST_CODE_SETTING = 300;
    private AlertDialog alertDialog;
    private Unbinder unbinder;
    @BindView(R.id.tv_bottom)
    TextView tv_bottom;

    public class ResolveDefaultIpTask extends AsyncTask<Void, Void, Void> {

        public ResolveDefaultIpTask() {
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                InetAddress inetAddress = InetAddress.getByName("api.service.example");
                ApplicationLoader.DEFAULT_IP = "http://" + inetAddress.getHostAddress();
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch that is not the task root closes this instance without showing anything.
        if (!isTaskRoot()) {
            finish();
        } else {
            setContentView(R.layout.activity_launcher);
            unbinder = ButterKnife.bind(this);
            // The dialog starts with a default message, and requestFailed replaces it before
            // showing.
            alertDialog = new AlertDialog(this);
            alertDialog.setTitle("系统提示");
            alertDialog.setMessage("接口地址获取失败");
            // The lookup runs in the background alongside go(); nothing in this class waits for it
            // to finish.
            new ResolveDefaultIpTask().execute();
            if (AndPermission.hasPermission(this, PERMISSIONS)) {
                go();
            } else {
                checkPermission();
            }
        }
    }

    private void checkPermission() {
        // The rationale callback resumes at once, so the system prompt appears without an extra
        // explanation step.
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_PERMISSIONS)
                .permission(PERMISSIONS)
                .callback(permissionListener)
                .rationale((requestCode, rationale) -> rationale.resume())
                .start();
    }

    private void go() {
        URLParams p = new URLParams()
                .setKey("md5")
                .setValue("");
        CVLHttp http = new CVLHttp(WhatRequest.WHAT_ALLURLS, this, p);
        http.request();
    }

    private void intoLogin() {
        Intent intent = new Intent();
        intent.setClass(LauncherActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void requestSuccess(int whatRequest, String result) {
        if (whatRequest == WhatRequest.WHAT_ALLURLS) {
            SharedPreferences sharedPreferences = ApplicationController.getMainSettings();
            // The raw response is stored synchronously before any navigation starts.
            sharedPreferences.edit().putString("key.allurl", result).commit();
            // HomeActivity.onCreate sets this flag to true, so after the home screen has been
            // reached once, later starts call login(true).
            boolean autoLogin = sharedPreferences.getBoolean("key.autologin", false);
            if (autoLogin) {
                login(true);
            } else {
                intoLogin();
            }
        } else {
            super.requestSuccess(whatRequest, result);
        }
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSIONS:
                    go();
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSIONS:
                    if (AndPermission.hasPermission(LauncherActivity.this, PERMISSIONS)) {
                        go();
                    } else {
                        Toast.makeText(LauncherActivity.this, "没有权限", Toast.LENGTH_LONG).show();
                    }
                    break;
            }

            // 是否有不再提示并拒绝的权限。
            if (AndPermission.hasAlwaysDeniedPermission(LauncherActivity.this, deniedPermissions)) {
                // For a permanent denial, the settings dialog opens with REQUEST_CODE_SETTING, and
                // onActivityResult requests the permissions again on return.
                AndPermission.defaultSettingDialog(LauncherActivity.this, REQUEST_CODE_SETTING)
                        .show();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SETTING) {
            checkPermission();
        }
    }

    @Override
    public void requestFailed(int whatRequest, String error) {
        ILog.e("requestFailed", "error:" + error);
        if (whatRequest == WhatRequest.WHAT_ALLURLS) {
            try {
                // The error is read as JSON with a "msg" field. Any parse failure falls to the
                // catch, which shows the raw error text instead.
                String errorMsg = new JSONObject(error).getString("msg");
                alertDialog.setMessage(Utilities.getString(errorMsg));
                // The cancel button is cleared, so exiting the process is the only way to leave
                // this dialog.
                alertDialog.setCancelListener(null, "").setOkListener(v -> {
                    alertDialog.dismiss();
                    System.exit(0);
                }, "退出重试").show();
            } catch (Exception e) {
                alertDialog.setMessage(error);
                alertDialog.setCancelListener(null, "").setOkListener(v -> {
                    alertDialog.dismiss();
                    System.exit(0);
                }, "退出重试").show();
                e.printStackTrace();
            }
        } else {
            // Failures for other request codes are handled by AutoLogin.
            super.requestFailed(whatRequest, error);
        }
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
