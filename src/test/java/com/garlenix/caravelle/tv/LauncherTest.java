/*
 * Drives the launcher through its start-up paths: fetching the URL table and opening login,
 * recovering when the user denies permissions and later grants them in system settings, signing in
 * again from saved credentials, and showing an exit dialog when the API server cannot be reached.
 * Each test starts from the base class's running server and granted permissions, and puts back any
 * of these it changes.
 */
package com.garlenix.caravelle.tv;

import static com.garlenix.caravelle.tv.controller.ApplicationController.getMainSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.garlenix.caravelle.tv.ui.HomeActivity;
import com.garlenix.caravelle.tv.ui.LauncherActivity;
import com.garlenix.caravelle.tv.ui.LoginActivity;
import com.garlenix.caravelle.tv.widget.AlertDialog;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class LauncherTest extends AppTest {

    @Test
    public void startFetchesUrlsAndOpensLogin() {
        start();
        // The stored table must include the login entry.
        assertTrue(getMainSettings().getString("key.allurl", "").contains("\"ulogin\""));
    }

    @Test
    public void permissionsGrantedInSettingsGoOnToLogin() {
        String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Reverses the grant from the base class setup, so the launcher has to ask.
        shadowOf(app()).denyPermissions(permissions);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        follow(PermissionActivity.class); // asks whether to show a rationale first
        Activity ask = follow(PermissionActivity.class);
        shadowOf(app()).getNextStartedActivity(); // the system's prompt
        // Answers the request with both permissions denied, which should lead to the toast and the
        // alert checked below.
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode, permissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(toastSays("没有权限"));
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button leads to the app's details page in system settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> !dialog.isShowing()));
        Intent page = shadowOf(app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.getAction());
        shadowOf(app()).grantPermissions(permissions); // the user grants them there and comes back
        // Once permissions are granted, returning from settings must lead on to login even though
        // the result code is CANCELED.
        shadowOf(launcher).receiveResult(page, Activity.RESULT_CANCELED, null);
        follow(LoginActivity.class);
    }

    @Test
    public void autoLoginSignsInAgainAndOpensHome() throws Exception {
        String id = signUp("auto", "pw1");
        // The auto-login flag together with the saved name and password makes the launcher sign in
        // by itself instead of stopping at login.
        getMainSettings().edit().putBoolean("key.autologin", true)
                .putString("key.username", "auto").putString("key.password", "pw1").commit();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        opened(HomeActivity.class);
        // The user id stored must match the one the server gave at sign-up.
        assertEquals(id, getMainSettings().getString("key.userid", ""));
        assertTrue(getMainSettings().contains("key.vip"));
    }

    @Test
    public void unreachableServerShowsExitDialog() throws Exception {
        // Stopping the shared server makes the URL fetch fail; finally starts it again for later
        // tests.
        server.stop();
        try {
            Robolectric.buildActivity(LauncherActivity.class).setup();
            // Waits for the app's own AlertDialog, not the platform's.
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            assertEquals("接口请求错误", ((TextView) d.findViewById(R.id.tv_message)).getText().toString());
            assertEquals("退出重试", ((TextView) d.findViewById(R.id.tv_ok)).getText().toString());
            // Cancel is hidden, so the retry button is the only choice.
            assertEquals(View.GONE, d.findViewById(R.id.tv_cancel).getVisibility());
            // No other screen opens while the dialog is showing.
            assertNull(shadowOf(app()).getNextStartedActivity());
        } finally {
            server.start();
        }
    }
}
