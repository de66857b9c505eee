/*
 * Upgrade handling shared by activities. onCreate builds a non-cancelable loading dialog and an
 * upgrade dialog, and registers a receiver that dismisses the loading dialog on the
 * UPGRADE_DESTROY broadcast; onDestroy unregisters it. updateRequest asks for WHAT_UPGRADE.
 * requestSuccess parses the reply, stores tips, URL and update type in the main settings, and
 * calls upgrade, which shows the dialog on the main thread. Confirming starts UpdateService with
 * the stored URL and shows the loading dialog until the broadcast arrives.
 */
package com.garlenix.caravelle.tv.ui.absactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.garlenix.caravelle.tv.ApplicationLoader;
import com.garlenix.caravelle.tv.controller.ApplicationController;
import com.garlenix.caravelle.tv.http.CVLHttp;
import com.garlenix.caravelle.tv.http.RequestCallBack;
import com.garlenix.caravelle.tv.http.request.WhatRequest;
import com.garlenix.caravelle.tv.service.UpdateService;
import com.garlenix.caravelle.tv.ui.BaseActivity;
import com.garlenix.caravelle.tv.utils.Utilities;
import com.garlenix.caravelle.tv.widget.AlertDialog;
import com.garlenix.caravelle.tv.widget.loading.Loading;
import com.garlenix.caravelle.tv.widget.toasty.Toasty;

import org.json.JSONException;
import org.json.JSONObject;

public class AbsUpgrade extends BaseActivity implements RequestCallBack {

    /**
     * Action that destroyReceiver listens for; receiving it dismisses mLoading, ending the
     * "downloading" state shown after the update service starts.
     */
    public static final String UPGRADE_DESTROY = "com.caravelle.upgradeservice.destroy";
    /**
     * Starts with the title "正在登录" for login use and is retitled "正在下载升级包" once an upgrade
     * download begins.
     */
    protected Loading mLoading;
    protected AlertDialog upgradeDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoading = new Loading(this);
        mLoading.setCancelable(false);
        mLoading.setTitle("正在登录");
        upgradeDialog = new AlertDialog(this);
        upgradeDialog.setCancelable(false);
        upgradeDialog.setTitle("发现新版本");
        IntentFilter filter = new IntentFilter();
        filter.addAction(UPGRADE_DESTROY);
        // Registered here and unregistered in onDestroy; the two calls must stay paired, or
        // unregisterReceiver throws for a receiver that was never registered.
        registerReceiver(destroyReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(destroyReceiver);
        super.onDestroy();
    }

    private BroadcastReceiver destroyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(UPGRADE_DESTROY)) {
                mLoading.dismiss();
            }
        }
    };

    protected void updateRequest() {
        CVLHttp http = new CVLHttp(WhatRequest.WHAT_UPGRADE, this);
        http.request();
    }

    /**
     * Hook run after the user postpones an optional upgrade; empty here, and subclasses override
     * it.
     */
    protected void cancelUpgrade() {

    }

    protected void upgrade(boolean needup, int uptype) {
        // All dialog work is posted through Utilities.globalQueue.postMainRunnable. When needup is
        // false, the posted runnable does nothing.
        Utilities.globalQueue.postMainRunnable(() -> {
            if (needup) {
                SharedPreferences sharedPreferences = ApplicationController.getMainSettings();
                String tips = sharedPreferences.getString("key.updatetips", "检测到有新版本发布,是否升级?");
                upgradeDialog.setMessage(Utilities.getString(tips));
                // uptype 1 means a forced upgrade: the cancel button is removed, and with
                // setCancelable(false) the only way out is "立即更新". Any other value, for example 0,
                // adds "稍后再说", which dismisses the dialog and calls cancelUpgrade.
                if (uptype == 1) {
                    upgradeDialog.setCancelListener(null, "");
                } else {
                    upgradeDialog.setCancelListener(view -> {
                        upgradeDialog.dismiss();
                        cancelUpgrade();
                    }, "稍后再说");
                }
                upgradeDialog.setOkListener(view -> {
                    upgradeDialog.dismiss();
                    ApplicationLoader.isDownload = true;
                    Intent updateIntent = new Intent(this, UpdateService.class);
                    // The URL is read from the settings at click time, so it is the one that
                    // requestSuccess stored.
                    String apkurl = sharedPreferences.getString("key.updateurl", "");
                    updateIntent.putExtra("url", apkurl);

                    // An empty URL shows an error toast and starts no service; isDownload has
                    // already been set to true at this point.
                    if (TextUtils.isEmpty(apkurl)) {
                        Toasty.error("升级包下载地址错误").show();
                    } else {
                        startService(updateIntent);
                        mLoading.setTitle("正在下载升级包");
                        mLoading.show();
                    }
                }, "立即更新");
                upgradeDialog.show();
            }
        });
    }

    /**
     * Does not check whatRequest: every result is parsed as an upgrade reply, and subclasses
     * forward only WHAT_UPGRADE here. With "up" 0, type 0 is stored and nothing is shown. With
     * {"up":1,"must":1,...}, the content and URL are stored and a forced dialog is shown. A
     * missing key throws JSONException, so no dialog appears, although any values committed before
     * that stay saved.
     */
    @Override
    public void requestSuccess(int whatRequest, String result) {
        try {
            SharedPreferences sharedPreferences = ApplicationController.getMainSettings();
            JSONObject jsonObject = new JSONObject(result);
            int type = jsonObject.getInt("up");
            if (type == 0) {
                sharedPreferences.edit().putInt("key.updatetype", 0).commit();
                upgrade(false, 0);
            } else {
                sharedPreferences.edit().putString("key.updatetips", jsonObject.getString("content")).commit();
                sharedPreferences.edit().putString("key.updateurl", jsonObject.getString("url")).commit();
                int mustup = jsonObject.getInt("must");
                sharedPreferences.edit().putInt("key.updatetype", mustup).commit();
                upgrade(true, mustup);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            upgrade(false, 0);
        }
    }

    @Override
    public void requestFailed(int whatRequest, String error) {
        // Any failure is treated as "no upgrade", so no dialog is shown.
        upgrade(false, 0);
    }
}
