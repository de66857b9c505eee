/*
 * Tests request retry rules, the RC4 helper and the decoding of server text. The first test stores
 * a URL table whose ping and route entries both point at port 1, with two retries one second
 * apart. It expects request 8 to succeed and request 11 to fail with the generic message, then
 * expects the retry timers to end and the callback to become collectable.
 */
package com.garlenix.caravelle.tv;

import static com.garlenix.caravelle.tv.controller.ApplicationController.getMainSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlenix.caravelle.tv.http.CVLHttp;
import com.garlenix.caravelle.tv.http.RC4;
import com.garlenix.caravelle.tv.http.RequestCallBack;
import com.garlenix.caravelle.tv.utils.Utilities;

import org.junit.Test;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import standin.ApiServer;

public class HttpRulesTest extends AppTest {

    private static String page(String name) {
        // Nothing listens on port 1 here, so each try fails; timeout, maxretry and intervaltime
        // set how many retries are made and how far apart.
        return "{\"url\":\"http://api.service.example:1/" + name + "\",\"timeout\":2,\"maxretry\":2,\"intervaltime\":1}";
    }

    @Test
    public void usedUpRetriesSwitchToDefaultUrlOnceThenReportError() {
        getMainSettings().edit().putString("key.allurl", "{\"status\":200,\"content\":{\"ping\":"
                + page("ping.php") + ",\"route\":" + page("gone.php") + "}}").commit();
        // Snapshot of the timers that already exist, so the test waits only for the ones these
        // requests add to end.
        Set<Integer> timers = new HashSet<>(CVLHttp.timerMap.keySet());
        Map<Integer, String> answers = new HashMap<>();
        RequestCallBack callBack = new RequestCallBack() {
            @Override
            public void requestSuccess(int what, String json) {
                answers.put(what, "ok");
            }

            @Override
            public void requestFailed(int what, String msg) {
                answers.put(what, msg);
            }
        };
        new CVLHttp(8, callBack).request();
        new CVLHttp(11, callBack).request();
        assertTrue(waitFor(() -> answers.size() == 2));
        assertEquals("ok", answers.get(8));
        assertEquals("接口请求错误", answers.get(11));
        assertTrue(waitFor(() -> timers.containsAll(CVLHttp.timerMap.keySet()))); // both retry timers end
        // Clears the only strong reference and forces GC until the weak reference empties. This
        // shows that nothing left over from the finished requests still holds the callback.
        WeakReference<RequestCallBack> held = new WeakReference<>(callBack);
        callBack = null;
        assertTrue(waitFor(() -> {
            java.lang.System.gc();
            return held.get() == null;
        }));
    }

    @Test
    public void rc4MatchesTheServersCipherBothWays() {
        String text = "{\"msg\":\"登录成功\",\"userid\":\"10001\"}";
        String hex = RC4.encryptRC4(text, ApiServer.KEY);
        // Both implementations must give the same hex, and each must decrypt the other's output.
        assertEquals(ApiServer.RC4.encryptRC4(text, ApiServer.KEY), hex);
        assertEquals(text, ApiServer.RC4.decryptRC4(hex, ApiServer.KEY));
        assertEquals(text, RC4.decryptRC4(ApiServer.RC4.encryptRC4(text, ApiServer.KEY), ApiServer.KEY));
        // A fixed expected output ties the app's cipher to a known result, independent of the
        // server's class.
        assertEquals("bbf316e8d940af0ad3", RC4.encryptRC4("Plaintext", "Key"));
    }

    @Test
    public void getStringDecodesServerTextOrKeepsIt() {
        String text = "密码错误 a+b&c=%";
        // Text with spaces, plus, ampersand, equals and percent must come back unchanged after URL
        // encoding, which turns spaces into plus signs.
        assertEquals(text, Utilities.getString(URLEncoder.encode(text, StandardCharsets.UTF_8)));
        // A lone percent is not a valid escape and must be returned as it is instead of failing.
        assertEquals("100%", Utilities.getString("100%"));
    }
}
