package com.garlenix.caravelle.tv;

import static org.junit.Assert.assertTrue;

import com.garlenix.caravelle.tv.controller.ApplicationController;
import com.garlenix.caravelle.tv.ui.LauncherActivity;
import com.garlenix.caravelle.tv.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LauncherTest extends AppTest {

    @Test
    public void startFetchesUrlsAndOpensLogin() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        follow(LoginActivity.class);
        assertTrue(ApplicationController.getMainSettings().getString("key.allurl", "").contains("ulogin"));
    }
}
