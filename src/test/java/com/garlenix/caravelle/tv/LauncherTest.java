package com.garlenix.caravelle.tv;

import static com.garlenix.caravelle.tv.controller.ApplicationController.getMainSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.garlenix.caravelle.tv.ui.HomeActivity;
import com.garlenix.caravelle.tv.ui.LauncherActivity;
import com.garlenix.caravelle.tv.widget.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LauncherTest extends AppTest {

    @Test
    public void startFetchesUrlsAndOpensLogin() {
        start();
        assertTrue(getMainSettings().getString("key.allurl", "").contains("\"ulogin\""));
    }

    @Test
    public void autoLoginSignsInAgainAndOpensHome() throws Exception {
        String id = signUp("auto", "pw1");
        getMainSettings().edit().putBoolean("key.autologin", true)
                .putString("key.username", "auto").putString("key.password", "pw1").commit();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        opened(HomeActivity.class);
        assertEquals(id, getMainSettings().getString("key.userid", ""));
        assertTrue(getMainSettings().contains("key.vip"));
    }

    @Test
    public void unreachableServerShowsExitDialog() throws Exception {
        server.stop();
        try {
            Robolectric.buildActivity(LauncherActivity.class).setup();
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            assertEquals("接口请求错误", ((TextView) d.findViewById(R.id.tv_message)).getText().toString());
            assertEquals("退出重试", ((TextView) d.findViewById(R.id.tv_ok)).getText().toString());
            assertEquals(View.GONE, d.findViewById(R.id.tv_cancel).getVisibility());
            assertNull(shadowOf(app()).getNextStartedActivity());
        } finally {
            server.start();
        }
    }
}
