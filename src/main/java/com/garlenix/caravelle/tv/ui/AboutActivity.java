/*
 * Screen started by open through an explicit intent. onCreate inflates activity_about and fills
 * tv_version from HttpsUtils.getPackageInfo.
 */
package com.garlenix.caravelle.tv.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.garlenix.caravelle.tv.R;
import com.garlenix.caravelle.tv.http.HttpsUtils;

/**
 * Shows the texts about the app (set in the layout) and the installed version name.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView tvVersion = (TextView) findViewById(R.id.tv_version);
        PackageInfo packageInfo = HttpsUtils.getPackageInfo();
        // A null package info leaves the version blank instead of throwing.
        tvVersion.setText(packageInfo == null ? "" : packageInfo.versionName);
    }

    /**
     * No extras are put on the intent; the screen needs nothing from the caller.
     */
    public static void open(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AboutActivity.class);
        context.startActivity(intent);
    }
}
