package com.garlenix.caravelle.tv;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.garlenix.caravelle.tv.ui.LauncherActivity;
import com.garlenix.caravelle.tv.ui.LoginActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import standin.Host;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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

    /** Lets the click debounce re-arm before the looper is reset for the next test. */
    @After
    public void settle() {
        waitFor(() -> true);
    }

    protected static boolean toastSays(String text) {
        return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The start screen fetches the URL list and opens Login. */
    protected static LoginActivity start() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        return follow(LoginActivity.class);
    }

    /** Makes an account on the server (as another device would); returns its user id. */
    protected static String signUp(String name, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.service.example/ureg.php").openConnection();
        c.setDoOutput(true);
        String body = new JSONObject().put("username", name).put("password", password).toString();
        c.getOutputStream().write(ApiServer.RC4.encryptRC4(body, ApiServer.KEY).getBytes(StandardCharsets.UTF_8));
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return new JSONObject(ApiServer.RC4.decryptRC4(answer, ApiServer.KEY)).getString("userid");
    }
}
