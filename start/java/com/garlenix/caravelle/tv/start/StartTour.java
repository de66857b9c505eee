/*
 * Drives the whole app in one Robolectric test, as a user on a 960x540 landscape screen would.
 * start() brings up ApiServer, runs tour(), and stops the server in a finally block. tour() moves
 * from screen to screen through the Host helpers: follow builds each activity the app starts,
 * click and fill act on views, and waitFor pumps the main looper until the server's replies have
 * been handled. Results of activities started for a result are handed back to home by hand with
 * receiveResult. Each shot() call raises the shots counter, so the screenshot files sort in the
 * order they were taken.
 */
package com.garlenix.caravelle.tv.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garlenix.caravelle.tv.R;
import com.garlenix.caravelle.tv.controller.ApplicationController;
import com.garlenix.caravelle.tv.ui.AboutActivity;
import com.garlenix.caravelle.tv.ui.DestinationActivity;
import com.garlenix.caravelle.tv.ui.HomeActivity;
import com.garlenix.caravelle.tv.ui.LauncherActivity;
import com.garlenix.caravelle.tv.ui.LoginActivity;
import com.garlenix.caravelle.tv.ui.PackActivity;
import com.garlenix.caravelle.tv.ui.PersonalActivity;
import com.garlenix.caravelle.tv.ui.RegActivity;
import com.garlenix.caravelle.tv.vpn.AccelVpnService;
import com.garlenix.caravelle.tv.vpn.constants.Action;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

import standin.ApiServer;
import standin.Host;
import standin.ShadowVpnBuilder;

/**
 * The start: the API server stand-in (with its line servers) on this machine, then the app from
 * its launcher under Robolectric, walked through as a new user would, on a TV-sized screen. Each
 * screen it reaches is saved as target/screens/NN-name.png, and what the app shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowVpnBuilder.class, qualifiers = "w960dp-h540dp-land-mdpi")
public class StartTour extends Host {

    /**
     * One account and password serve for both the early sign-in attempts and the sign-up, where
     * both password fields get the same value so they match.
     */
    private static final String ACCOUNT = "viewer@example.com";
    private static final String PASSWORD = "tv-2026";
    /**
     * Raised before each file is named, so the first screenshot is 01-launcher.png and the tenth
     * is 10-pay-menu.png.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer();
        server.start();
        try {
            tour();
        } finally {
            server.stop();
        }
    }

    private void tour() throws Exception {
        // Granting both permissions up front makes the app's checks for them succeed without any
        // permission dialog.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registered before any activity is built, so that when home binds this action,
        // bindService connects to this service's binder.
        serve(AccelVpnService.class, Action.SERVICE);

        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shot("launcher", launcher);
        LoginActivity login = follow(LoginActivity.class);
        shot("login", login);
        click(login, R.id.btLogin);
        // The empty-field check answers at once, so the toast is read without waiting; the same
        // holds for the missing-password case below.
        say("sign in with empty fields: " + ShadowToast.getTextOfLatestToast());
        fill(login, R.id.et_account, ACCOUNT);
        click(login, R.id.btLogin);
        say("sign in without a password: " + ShadowToast.getTextOfLatestToast());
        fill(login, R.id.et_password, PASSWORD);
        // The earlier toast is cleared so that the following waitFor only ends on the toast that
        // comes back from the server.
        ShadowToast.reset();
        click(login, R.id.btLogin);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        say("sign in before signing up: " + ShadowToast.getTextOfLatestToast());

        click(login, R.id.btReg);
        RegActivity reg = follow(RegActivity.class);
        fill(reg, R.id.et_account, ACCOUNT);
        fill(reg, R.id.et_p1, PASSWORD);
        fill(reg, R.id.et_p2, PASSWORD);
        shot("sign-up", reg);
        click(reg, R.id.btReg);
        HomeActivity home = follow(HomeActivity.class);
        // The screenshot is taken only once home holds its bgService, which is set on the main
        // looper after the bind.
        waitFor(() -> home.bgService != null);
        shot("home", home);
        say("home: " + text(home, R.id.tvToLine) + ", " + text(home, R.id.tvSwitch) + ", " + text(home, R.id.btConnect));

        click(home, R.id.tvToLine);
        // The pending request is only peeked, not removed, so that its intent can be matched when
        // the result is handed back further down.
        Intent toLines = shadowOf(home).peekNextStartedActivityForResult().intent;
        DestinationActivity lines = follow(DestinationActivity.class);
        RecyclerView list = lines.findViewById(R.id.rcvLine);
        // The rows come from the server, so this waits until at least two are in the adapter and
        // at least two are laid out.
        waitFor(() -> list.getAdapter().getItemCount() >= 2 && list.getChildCount() >= 2);
        waitFor(() -> list.getChildAt(0).findViewById(R.id.ivRight).getVisibility() == View.VISIBLE
                && list.getChildAt(1).findViewById(R.id.ivRight).getVisibility() == View.VISIBLE);
        // settle() gives late posted work 300 ms and one more looper pass before the list is
        // drawn.
        settle();
        shot("destinations", lines);
        for (int i = 0; i < list.getChildCount(); i++) {
            say("destination " + i + ": " + ((TextView) list.getChildAt(i).findViewById(R.id.tvLineName)).getText());
        }
        list.getChildAt(0).findViewById(R.id.flRoot).performClick();
        // Robolectric does not route a finished activity's result to its caller, so the result
        // code and intent set by the row click are delivered to home here.
        shadowOf(home).receiveResult(toLines, shadowOf(lines).getResultCode(), shadowOf(lines).getResultIntent());
        say("chosen: " + text(home, R.id.tvToLine));

        click(home, R.id.bottom);
        say("route: " + text(home, R.id.tvSwitch));
        click(home, R.id.btConnect);
        // The consent intent comes from the for-result queue; replying RESULT_OK below stands for
        // the user approving the VPN.
        Intent consent = waitForConsent(home);
        shadowOf(home).receiveResult(consent, Activity.RESULT_OK, null);
        // Connecting has finished once the button shows the disconnect label.
        waitFor(() -> "断开连接".equals(text(home, R.id.btConnect)));
        settle();
        shot("home-connected", home);
        say("connect: " + text(home, R.id.btConnect));
        // Profile 1's localPort is the SOCKS port of the running connection, and the fetch below
        // goes through it.
        int socksPort = ApplicationController.getProfileManager().getProfile(1).localPort;
        say("through ss-local's SOCKS port " + socksPort + " and the line server: " + fetchThroughSocks(socksPort));
        // A second press disconnects, and the wait ends when the button shows its connect label
        // again.
        click(home, R.id.btConnect);
        waitFor(() -> "点击连接".equals(text(home, R.id.btConnect)));
        say("disconnect: " + text(home, R.id.btConnect));

        click(home, R.id.ivMenu);
        PersonalActivity personal = follow(PersonalActivity.class);
        shot("personal", personal);
        say("personal: " + text(personal, R.id.tvUsername) + ", expiry '" + text(personal, R.id.tvExpire) + "'");
        click(personal, R.id.rlAbout);
        shot("about", follow(AboutActivity.class));
        click(personal, R.id.rlBuy);
        PackActivity packs = follow(PackActivity.class);
        RecyclerView packList = packs.findViewById(R.id.rcvPack);
        waitFor(() -> packList.getChildCount() >= 2);
        settle();
        shot("packs", packs);
        // Because findViewById returns the first match in the hierarchy, these views belong to the
        // top row of the pack list.
        say("top pack: " + text(packs, R.id.tvPackName) + " " + text(packs, R.id.tvPackPrice) + ", " + text(packs, R.id.btPay));
        click(packs, R.id.btPay);
        settle();
        // A one-element array lets the lambda below store the dialog it finds.
        Dialog[] qr = new Dialog[1];
        // The pay menu is a popup window rather than part of the packs activity, so it is looked
        // up among all window roots.
        View payButton = findInPopups(R.id.bt_alipay);
        shot("pay-menu", payButton.getRootView());
        payButton.performClick();
        waitFor(() -> (qr[0] = ShadowDialog.getLatestDialog()) != null && qr[0].isShowing()
                && qr[0].findViewById(R.id.tv_payorder) != null);
        settle();
        shot("pay-qr", qr[0].getWindow().getDecorView());
        say("QR dialog: " + text(qr[0], R.id.tv_payorder) + " / " + text(qr[0], R.id.tv_paypack) + " / "
                + text(qr[0], R.id.tv_paymoney) + " / " + text(qr[0], R.id.tv_payaccount));
        ShadowDialog.reset();
        qr[0].findViewById(R.id.fl_paydone).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        say("after 已完成支付, VIP: " + ApplicationController.getMainSettings().getBoolean("key.vip", false)
                + " (the order stays unpaid)");
    }

    /**
     * Polls home's for-result queue and removes each entry it reads; returns null if nothing
     * arrives within waitFor's ten seconds.
     */
    private static Intent waitForConsent(Activity home) {
        Intent[] consent = new Intent[1];
        waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next =
                    shadowOf(home).getNextStartedActivityForResult();
            consent[0] = next == null ? null : next.intent;
            return consent[0] != null;
        });
        return consent[0];
    }

    /**
     * Checks every view root known to WindowManagerGlobal, returns the first view with the id, and
     * fails the test if none has it.
     */
    private static View findInPopups(int id) {
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View found = windows.getRootView(name).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no popup holds view " + id);
    }

    private static String fetchThroughSocks(int port) {
        try {
            Proxy socks = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", port));
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1/app.apk").openConnection(socks);
            try (InputStream in = c.getInputStream()) {
                return "HTTP " + c.getResponseCode() + ", " + in.readAllBytes().length + " bytes";
            }
        } catch (Exception e) {
            return "failed: " + e;
        }
    }

    private static void settle() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException ignored) {
        }
        // With a condition that is always true, waitFor idles the main looper once and returns.
        waitFor(() -> true);
    }

    private static void say(String line) {
        java.lang.System.out.println("[start] " + line);
    }

    private void shot(String name, Activity activity) throws Exception {
        shot(name, activity.getWindow().getDecorView());
    }

    private void shot(String name, View view) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        View root = view.getRootView();
        // Bitmap.createBitmap rejects zero width or height, so a root view that has not been laid
        // out yet gives a 1x1 image instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // %02d pads to two digits, so shot 3 is 03-name.png; shot 100 would be 100-name.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("screenshot " + file + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }
}
