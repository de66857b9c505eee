/*
 * Account screen that shows the stored username, expiry time and VIP badge, and links to logout,
 * about, pack purchase and clearing user data. setText reads the shown values from the main
 * settings. onStart calls it, so the values refresh each time the screen becomes visible, for
 * example after returning from the pack screen. onCreate builds the clear-data confirmation dialog
 * once, and clearClick reuses it.
 */
package com.garlenix.caravelle.tv.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlenix.caravelle.tv.R;
import com.garlenix.caravelle.tv.controller.ApplicationController;
import com.garlenix.caravelle.tv.utils.Utilities;
import com.garlenix.caravelle.tv.widget.AlertDialog;

public class PersonalActivity extends BaseActivity {
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.btQuit)
    Button btQuit;
    Unbinder unbinder;
    @BindView(R.id.rlClear)
    RelativeLayout rlClear;
    @BindView(R.id.tvExpire)
    TextView tvExpire;
    @BindView(R.id.rlBuy)
    RelativeLayout rlBuy;
    @BindView(R.id.rlAbout)
    RelativeLayout rlAbout;

    /**
     * Turns off auto-login with a synchronous commit before opening the login screen, so the
     * setting is saved before this activity finishes.
     */
    @OnClick(R.id.btQuit)
    public void quitClick() {
        SharedPreferences mainSettings = ApplicationController.getMainSettings();
        mainSettings.edit().putBoolean("key.autologin", false).commit();
        LoginActivity.open(this);
        finish();
    }

    @OnClick(R.id.rlAbout)
    public void aboutClick() {
        AboutActivity.open(this);
    }

    @OnClick(R.id.rlBuy)
    public void buyClick() {
        PackActivity.open(this);
    }

    /**
     * The dialog's two buttons are rebound on each tap. Only the OK button clears user data, and
     * it dismisses the dialog first.
     */
    @OnClick(R.id.rlClear)
    public void clearClick() {
        alertDialog.setCancelListener(v -> alertDialog.dismiss(), "暂不清除");
        alertDialog.setOkListener(v -> {
            alertDialog.dismiss();
            Utilities.clearAppUserData();
        }, "现在清除");
        alertDialog.show();
    }

    private AlertDialog alertDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        unbinder = ButterKnife.bind(this);

        alertDialog = new AlertDialog(this);
        // The dialog is not cancelable, so it closes only through one of its buttons.
        alertDialog.setCancelable(false);
        alertDialog.setTitle("系统提示");
        alertDialog.setMessage("清除缓存后,需要您重新登录获取相关配置,是否清除?");

    }

    /**
     * Missing keys show as empty text. A missing VIP flag counts as not VIP and shows ic_vip_not
     * to the right of the username, with 5 pixels of padding.
     */
    private void setText() {
        SharedPreferences mainSetting = ApplicationController.getMainSettings();
        String timeExpire= mainSetting.getString("key.viptime","");
        tvExpire.setText(timeExpire);
        String username = mainSetting.getString("key.username", "");
        tvUsername.setText(username);
        boolean isVip=ApplicationController.getMainSettings().getBoolean("key.vip", false);
        Drawable drawableRight = getResources().getDrawable(isVip?R.drawable.ic_vip:R.drawable.ic_vip_not);
        tvUsername.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableRight,null);
        tvUsername.setCompoundDrawablePadding(5);
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public static void open(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PersonalActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setText();
    }
}
