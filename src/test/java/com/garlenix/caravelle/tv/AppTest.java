package com.garlenix.caravelle.tv;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import standin.Host;

/**
 * Base of the tests: the API server stand-in on this machine (the build's hosts file points the
 * app's host name at it) and the permissions a user grants at the first start.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = standin.ShadowVpnBuilder.class)
public abstract class AppTest extends Host {

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer(80);
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void grant() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected static boolean toastSays(String text) {
        return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
