/*
 * Runs the signed-in screens against the test server. Before each test, a new user is registered
 * and the values the app keeps after sign-in are written to settings. The reply to request 4 is
 * applied and the VPN service is served, so screens can bind to it. Helpers send numbered
 * requests, point a page of the stored URL list at a missing address, open screens with needcheck
 * off, and read the next started screen or the latest dialog. Tests cover home route switching,
 * destination download and choice, the VIP gate, packs, and the personal page.
 */
package com.garlenix.caravelle.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlenix.caravelle.tv.controller.ApplicationController;
import com.garlenix.caravelle.tv.domain.LineData;
import com.garlenix.caravelle.tv.http.CVLHttp;
import com.garlenix.caravelle.tv.http.HttpsUtils;
import com.garlenix.caravelle.tv.http.RequestCallBack;
import com.garlenix.caravelle.tv.http.model.URLParams;
import com.garlenix.caravelle.tv.ui.AboutActivity;
import com.garlenix.caravelle.tv.ui.DestinationActivity;
import com.garlenix.caravelle.tv.ui.HomeActivity;
import com.garlenix.caravelle.tv.ui.LoginActivity;
import com.garlenix.caravelle.tv.ui.PackActivity;
import com.garlenix.caravelle.tv.ui.PersonalActivity;
import com.garlenix.caravelle.tv.utils.Utilities;
import com.garlenix.caravelle.tv.vpn.AccelVpnService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.LocalDate;

public class ScreensTest extends AppTest {

    /**
     * Counts users across tests so that each sign-in uses a new name: screens1 first, then
     * screens2, and so on.
     */
    private static int users;
    private SharedPreferences settings;
    private String name;

    /** Signs a new user up on the server and keeps what the app keeps after sign-in. */
    @Before
    public void signIn() throws Exception {
        settings = ApplicationController.getMainSettings();
        name = "screens" + (++users);
        // the service binding must not run the first-start recovery, which kills helpers by name
        settings.edit().putBoolean(HttpsUtils.getPackageInfo().versionName, true)
                .putString("key.allurl", call(1)).putString("key.userid", signUp(name, "pw"))
                .putString("key.username", name).putString("key.password", "pw").commit();
        // Feeds the reply to request 4 to Utilities.infoSuccess. The personal page test repeats
        // this after a payment to refresh the VIP state.
        Utilities.infoSuccess(call(4));
        serve(AccelVpnService.class, "com.garlenix.caravelle.tv.SERVICE");
    }

    /**
     * Sends one numbered request with key/value pairs taken two at a time; for example, call(9,
     * "packageid", "1", "paytype", "1") builds two params. It blocks until either callback fires
     * and returns the body on success or the message on failure, so the result alone does not tell
     * the two apart.
     */
    private static String call(int what, String... kv) {
        String[] out = new String[1];
        // With an odd count, the integer division drops the last key.
        URLParams[] params = new URLParams[kv.length / 2];
        for (int i = 0; i < params.length; i++) {
            params[i] = new URLParams().setKey(kv[2 * i]).setValue(kv[2 * i + 1]);
        }
        new CVLHttp(what, new RequestCallBack() {
            public void requestSuccess(int w, String json) { out[0] = json; }
            public void requestFailed(int w, String msg) { out[0] = msg; }
        }, params).request();
        assertTrue(waitFor(() -> out[0] != null));
        return out[0];
    }

    /** Points a page of key.allurl at a page the server lacks, retrying every second. */
    private void breakPage(String page) throws Exception {
        // Each page under content has its own url and intervaltime. Only the named page is
        // changed, and the rest of the list is kept.
        JSONObject all = new JSONObject(settings.getString("key.allurl", ""));
        all.getJSONObject("content").getJSONObject(page)
                .put("url", "http://api.service.example/no" + page + ".php").put("intervaltime", 1);
        settings.edit().putString("key.allurl", all.toString()).commit();
    }

    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent().putExtra("needcheck", false)).setup().get();
    }

    private static String next() {
        // Each call consumes the started intent it reads, so two calls in a row report two
        // different starts.
        return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
    }

    private static Dialog dialog(String title) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(title, ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        return d;
    }

    private static RecyclerView rows(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        // Waits for both the adapter count and at least one laid-out child, because tests read
        // rows through getChildAt.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == count && rv.getChildCount() > 0));
        return rv;
    }

    @Test
    public void homeRouteSwitchAndLinks() {
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.bottom);
        // The first click on bottom turns key.iscn off, and the second turns it back on.
        assertFalse(settings.getBoolean("key.iscn", true));
        assertEquals("全局加速", text(home, R.id.tvSwitch));
        click(home, R.id.bottom);
        assertTrue(settings.getBoolean("key.iscn", false));
        assertEquals("仅加速中国", text(home, R.id.tvSwitch));
        // With key.vpnstate true, the click only warns, and the route and its label stay as they
        // were.
        settings.edit().putBoolean("key.vpnstate", true).commit();
        click(home, R.id.bottom);
        assertTrue(toastSays("您当前为已连接状态，如切换加速模式将断开连接"));
        assertTrue(settings.getBoolean("key.iscn", false));
        assertEquals("仅加速中国", text(home, R.id.tvSwitch));
        click(home, R.id.ivMenu);
        assertEquals(PersonalActivity.class.getName(), next());
    }

    @Test
    public void destinationsDownloadAndChooseFreeLineForHome() throws Exception {
        HomeActivity home = open(HomeActivity.class);
        // No line is stored yet, so home shows its prompt text.
        assertEquals("请选择目的地", text(home, R.id.tvToLine));
        click(home, R.id.tvToLine);
        DestinationActivity dest = follow(DestinationActivity.class);
        RecyclerView rv = rows(dest, R.id.rcvLine, 2);
        // After the download, Utilities.getXianluTxt returns the list, which has a content key.
        assertTrue(Utilities.getXianluTxt().contains("content"));
        assertEquals("免费线路", ((TextView) rv.getChildAt(0).findViewById(R.id.tvLineName)).getText().toString());
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.ivFree).getVisibility());
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.ivFree).getVisibility());
        // The signal icon appears later than the row itself, hence the wait before its drawable is
        // read.
        assertTrue(waitFor(() -> rv.getChildAt(0).findViewById(R.id.ivRight).getVisibility() == View.VISIBLE));
        ImageView signal = rv.getChildAt(0).findViewById(R.id.ivRight);
        assertEquals(R.drawable.ic_wifi_1, shadowOf(signal.getDrawable()).getCreatedFromResId());
        // Row 1 is not free and this user is not VIP, so the click shows the expired dialog and
        // the screen stays open.
        rv.getChildAt(1).performClick();
        dialog("VIP过期").dismiss();
        assertFalse(dest.isFinishing());
        rv.getChildAt(0).performClick();
        assertTrue(dest.isFinishing());
        // Choosing the free line finishes the screen with result code 1001 and the line in the
        // linedata extra. The same line is saved as key.selectLine with sort 0.
        assertEquals(1001, shadowOf(dest).getResultCode());
        Intent result = shadowOf(dest).getResultIntent();
        assertEquals("免费线路", ((LineData) result.getSerializableExtra("linedata")).lineName);
        assertEquals(0, LineData.deSerialization(settings.getString("key.selectLine", "")).sort);
        // Home's pending request is answered with this result by hand, which updates its line
        // label.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, 1001, result);
        assertEquals("免费线路", text(home, R.id.tvToLine));
    }

    @Test
    public void destinationsFallBackToLineRequest() throws Exception {
        // With the linezip page broken, the screen must still fill its two rows from the line
        // request and leave no dialog showing.
        breakPage("linezip");
        DestinationActivity dest = open(DestinationActivity.class);
        rows(dest, R.id.rcvLine, 2);
        assertTrue(Utilities.getXianluTxt().contains("content"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void homeVipLineWithoutVipShowsExpiredDialog() throws Exception {
        // A stored line with sort 1 and no free flag; connecting to it without VIP shows the
        // expired dialog, and its OK opens packs.
        LineData vip = new LineData();
        vip.sort = 1;
        vip.lineName = "VIP线路";
        settings.edit().putString("key.selectLine", LineData.serialize(vip)).commit();
        HomeActivity home = open(HomeActivity.class);
        assertEquals("VIP线路", text(home, R.id.tvToLine));
        click(home, R.id.btConnect);
        dialog("VIP过期").findViewById(R.id.tv_ok).performClick();
        assertEquals(PackActivity.class.getName(), next());
    }

    @Test
    public void packsShowLastOnTopAndMoveSelection() {
        PackActivity packs = open(PackActivity.class);
        // The price text is awaited because packs load from the server. The last pack is shown on
        // top as the current choice.
        assertTrue(waitFor(() -> "$288".equals(text(packs, R.id.tvPackPrice))));
        assertEquals("年度套餐", text(packs, R.id.tvPackName));
        assertEquals("立即支付 $288", text(packs, R.id.btPay));
        RecyclerView rv = rows(packs, R.id.rcvPack, 2);
        rv.getChildAt(0).performClick();
        assertEquals("立即支付 $30", text(packs, R.id.btPay));
        // Clicking the top card selects its pack again, which restores the $288 button text.
        click(packs, R.id.top);
        assertEquals("立即支付 $288", text(packs, R.id.btPay));
        click(packs, R.id.btPay);
        PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        assertEquals("支付宝", ((TextView) menu.getContentView().findViewById(R.id.bt_alipay)).getText().toString());
        assertEquals("微信", ((TextView) menu.getContentView().findViewById(R.id.bt_wxpay)).getText().toString());
    }

    @Test
    public void packsFailedLoadWarnsOnPay() throws Exception {
        // With the package page broken, the load fails with a toast, and pay then has no pack to
        // use.
        breakPage("package");
        PackActivity packs = open(PackActivity.class);
        assertTrue(toastSays("接口请求错误"));
        click(packs, R.id.btPay);
        assertTrue(toastSays("请选择要购买的套餐"));
    }

    @Test
    public void personalShowsAccountAndLinks() throws Exception {
        // The controller is kept so the screen can be cycled through stop and restart after the
        // account becomes VIP.
        ActivityController<PersonalActivity> c = Robolectric.buildActivity(PersonalActivity.class).setup();
        PersonalActivity me = c.get();
        TextView user = me.findViewById(R.id.tvUsername);
        assertEquals(name, user.getText().toString());
        // Before paying, the user has no expiry text and shows the not-VIP icon at the end of the
        // name.
        assertEquals("", text(me, R.id.tvExpire));
        assertEquals(R.drawable.ic_vip_not, shadowOf(user.getCompoundDrawables()[2]).getCreatedFromResId());
        // Request 9 creates an order for package 1 with pay type 1. Marking it paid and reapplying
        // request 4 makes the user VIP for 30 days, which the restart then shows.
        server.markPaid(new JSONObject(call(9, "packageid", "1", "paytype", "1")).getString("ordersid"));
        Utilities.infoSuccess(call(4));
        c.pause().stop().restart().start().resume();
        assertEquals(R.drawable.ic_vip, shadowOf(user.getCompoundDrawables()[2]).getCreatedFromResId());
        assertEquals(LocalDate.now().plusDays(30).toString(), text(me, R.id.tvExpire));
        click(me, R.id.rlAbout);
        assertEquals("1.0", text(follow(AboutActivity.class), R.id.tv_version));
        click(me, R.id.rlBuy);
        assertEquals(PackActivity.class.getName(), next());
        // Quitting turns off key.autologin, opens login and finishes the personal page.
        click(me, R.id.btQuit);
        assertFalse(settings.getBoolean("key.autologin", true));
        assertEquals(LoginActivity.class.getName(), next());
        assertTrue(me.isFinishing());
    }

    @Test
    public void personalClearsCacheOnlyOnOk() throws Exception {
        // A file in the app's files directory shows whether clearing the cache removes files as
        // well as settings.
        File kept = new File(app().getFilesDir(), "kept");
        assertTrue(kept.createNewFile());
        PersonalActivity me = open(PersonalActivity.class);
        click(me, R.id.rlClear);
        // Cancel must leave both the settings and the file in place.
        dialog("系统提示").findViewById(R.id.tv_cancel).performClick();
        assertTrue(settings.contains("key.userid"));
        assertTrue(kept.exists());
        click(me, R.id.rlClear);
        dialog("系统提示").findViewById(R.id.tv_ok).performClick();
        assertFalse(ApplicationController.getMainSettings().contains("key.userid"));
        assertFalse(kept.exists());
    }
}
