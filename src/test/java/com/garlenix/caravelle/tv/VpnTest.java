/*
 * Runs the VPN path on the host machine. A local UDP name server answers from a small zone. Helper
 * processes are recognised by a command line that contains the app data directory, and they are
 * killed after each test. The main test signs in with a free line pointing at a local server,
 * connects from home, checks the ss-local config, fetches a page through its SOCKS port and
 * disconnects. Other tests cover the runner service, name resolution, and the stop messages for a
 * bad host, a missing helper and a missing tun device. bindVpn registers a callback whose state
 * and msg fields the waits read.
 */
package com.garlenix.caravelle.tv;

import static com.garlenix.caravelle.tv.controller.ApplicationController.getMainSettings;
import static com.garlenix.caravelle.tv.controller.ApplicationController.getProfileManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.net.VpnService;
import android.os.RemoteException;

import com.garlenix.caravelle.tv.database.Profile;
import com.garlenix.caravelle.tv.domain.Line;
import com.garlenix.caravelle.tv.domain.LineData;
import com.garlenix.caravelle.tv.ui.HomeActivity;
import com.garlenix.caravelle.tv.ui.LoginActivity;
import com.garlenix.caravelle.tv.vpn.AccelRunnerService;
import com.garlenix.caravelle.tv.vpn.AccelVpnService;
import com.garlenix.caravelle.tv.vpn.constants.Action;
import com.garlenix.caravelle.tv.vpn.constants.State;
import com.garlenix.caravelle.tv.vpn.utils.Utils;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVpnService;
import org.xbill.DNS.DClass;
import org.xbill.DNS.Flags;
import org.xbill.DNS.Message;
import org.xbill.DNS.Name;
import org.xbill.DNS.Record;
import org.xbill.DNS.Section;
import org.xbill.DNS.Type;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public class VpnTest extends AppTest {

    /** A name server on this machine: these records, an empty answer for anything else. */
    private static final Map<String, String> ZONE = Map.of("v4.test. A", "127.0.0.9",
            "v6.test. A", "127.0.0.8", "v6.test. AAAA", "::8");
    /**
     * Shared by the responder thread and stopDns; closing it ends the thread.
     */
    private static DatagramSocket dns;

    /**
     * Written by the service callback on another thread and read inside waits, hence volatile.
     */
    private volatile int state;
    private volatile String msg;

    @BeforeClass
    public static void startDns() throws IOException {
        dns = new DatagramSocket(new InetSocketAddress("127.0.0.1", 53));
        Thread responder = new Thread(() -> {
            // One 1024-byte buffer is reused, and each query is copied out to its received length
            // before parsing.
            byte[] buf = new byte[1024];
            while (true) {
                try {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    dns.receive(p);
                    Message q = new Message(Arrays.copyOf(p.getData(), p.getLength()));
                    Record question = q.getQuestion();
                    // The reply reuses the query's id and sets QR so the client takes it as the
                    // answer to that query. Without a matching record it carries the question but
                    // no answer.
                    Message r = new Message(q.getHeader().getID());
                    r.getHeader().setFlag(Flags.QR);
                    r.addRecord(question, Section.QUESTION);
                    String data = ZONE.get(question.getName() + " " + Type.string(question.getType()));
                    if (data != null) {
                        // Each answer is given a 60-second TTL.
                        r.addRecord(Record.fromString(question.getName(), question.getType(), DClass.IN,
                                60, data, Name.root), Section.ANSWER);
                    }
                    byte[] out = r.toWire();
                    dns.send(new DatagramPacket(out, out.length, p.getSocketAddress()));
                } catch (IOException e) {
                    // An IOException on a closed socket ends the thread. Any other failure skips
                    // that packet and keeps serving.
                    if (dns.isClosed()) {
                        return;
                    }
                }
            }
        });
        // Daemon, so a receive that never returns cannot keep the JVM alive.
        responder.setDaemon(true);
        responder.start();
        // The dns.server property points the DNS library's resolver at this server, so
        // Utils.resolve asks it first.
        java.lang.System.setProperty("dns.server", "127.0.0.1");
    }

    @AfterClass
    public static void stopDns() {
        dns.close();
        java.lang.System.clearProperty("dns.server");
    }

    @After
    public void endHelpers() {
        // Each helper's children are killed first, then the helper itself, so nothing the helpers
        // spawned outlives the test.
        ProcessHandle.current().descendants().filter(VpnTest::isHelper).forEach(p -> {
            p.children().forEach(ProcessHandle::destroyForcibly);
            p.destroyForcibly();
        });
    }

    @Test
    public void homeConnectsThroughTheLineAndDisconnects() throws Exception {
        signUp("zhao", "line-pass");
        LoginActivity login = start();
        fill(login, R.id.et_account, "zhao");
        fill(login, R.id.et_password, "line-pass");
        LineData free = new LineData();
        free.isFree = true;
        free.lineName = "免费线路";
        free.lineList = Collections.singletonList(Line.create("127.0.0.1", 8388));
        getMainSettings().edit().putString("key.selectLine", LineData.serialize(free)).commit();
        click(login, R.id.btLogin);
        serve(AccelVpnService.class, Action.SERVICE);
        HomeActivity home = follow(HomeActivity.class);
        // tun2socks becoming executable in the data directory marks the helpers as ready.
        assertTrue(helpersCopied());
        click(home, R.id.bottom); // global route, see fetchThroughLine
        click(home, R.id.btConnect);
        // Connecting asks for VPN consent through an activity for result, and answering RESULT_OK
        // is the user accepting.
        assertTrue(waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null));
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, null);
        assertTrue(waitFor(() -> "断开连接".equals(text(home, R.id.btConnect))));
        assertTrue(getMainSettings().getBoolean("key.vpnstate", false));

        // Profile 1's local port must match local_port in the written ss-local config, and it is
        // the SOCKS port used below.
        int localPort = getProfileManager().getProfile(1).localPort;
        JSONObject conf = new JSONObject(new String(Files.readAllBytes(
                new File(dataDir(), "ss-local-vpn.conf").toPath()), StandardCharsets.UTF_8));
        assertEquals("127.0.0.1", conf.getString("server"));
        assertEquals(8388, conf.getInt("server_port"));
        assertEquals("line-pass", conf.getString("password"));
        assertEquals(localPort, conf.getInt("local_port"));
        // Port 0 lets the system pick a free port for the page fetched through the line.
        HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        web.createContext("/", ex -> {
            byte[] body = "via the line".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        web.start();
        try {
            // ss-local may start listening after the state changes, so the port is polled before
            // fetching.
            assertTrue(waitFor(() -> listening(localPort)));
            assertTrue(fetchThroughLine(localPort, web.getAddress().getPort()).endsWith("via the line"));
        } finally {
            web.stop(0);
        }

        click(home, R.id.btConnect);
        // Disconnecting must both reset the button text and end every helper process.
        assertTrue(waitFor(() -> "点击连接".equals(text(home, R.id.btConnect)) && helpersGone()));
        assertFalse(getMainSettings().getBoolean("key.vpnstate", false));
    }

    @Test
    public void runnerStartsProfileOnlyAfterVersionFlagAndConsentCloseStops() throws Exception {
        // Called before any screen has run, startSsService starts no service.
        Utils.startSsService(app());
        assertNull(shadowOf(app()).getNextStartedService());

        bindVpn();
        Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("needcheck", false)).setup();
        assertTrue(helpersCopied());
        lineOf("127.0.0.1");
        // The screen's bind also recorded a started service; clearing it makes runStarted return
        // the runner.
        shadowOf(app()).clearStartedServices(); // the screen's bind
        Utils.startSsService(app());
        Service runner = runStarted();
        assertTrue(runner instanceof AccelRunnerService);
        // Without VPN consent, the runner stops itself and the callback never reports a state, so
        // state stays 0.
        assertTrue(waitFor(() -> shadowOf(runner).isStoppedBySelf()));
        assertEquals(0, state); // no consent: use() never ran

        // A null prepare result means consent is already given, so the runner goes on to connect.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(app()).clearStartedServices();
        Utils.startSsService(app());
        runStarted();
        assertTrue(waitFor(() -> state == State.CONNECTED));
        assertTrue(waitFor(() -> listening(getProfileManager().getProfile(1).localPort)));
        Utils.stopSsService(app());
        assertTrue(waitFor(() -> state == State.STOPPED && helpersGone()));
    }

    @Test
    public void resolveAsksTheNameServerThenTheSystem() {
        // v4.test has only an A record, so an AAAA lookup yields null. api.service.example is not
        // in the zone, so its answer comes from the system resolver.
        assertEquals("127.0.0.9", Utils.resolve("v4.test", false));
        assertNull(Utils.resolve("v4.test", Type.AAAA));
        assertEquals("127.0.0.1", Utils.resolve("api.service.example", false));
        // v6.test has both records. When the host supports IPv6, the AAAA answer comes back in
        // Java's full uncompressed form; otherwise the A record is used.
        assertEquals(Utils.isIPv6Support() ? "0:0:0:0:0:0:0:8" : "127.0.0.8", Utils.resolve("v6.test", true));
    }

    @Test
    public void badHostOrMissingHelperStopsWithItsMessage() throws Exception {
        IShadowsocksService vpn = bindVpn();
        // A host under .invalid never resolves, giving invalid_server. A resolvable host with no
        // helpers copied gives service_failed.
        lineOf("nowhere.invalid");
        assertEquals(app().getString(R.string.invalid_server), failure(vpn));
        lineOf("127.0.0.1");
        assertEquals(app().getString(R.string.service_failed), failure(vpn));
    }

    @Test
    @Config(shadows = NoDevice.class)
    public void noTunDeviceStopsWithRebootRequired() throws Exception {
        IShadowsocksService vpn = bindVpn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("needcheck", false))
                .setup().get();
        assertTrue(helpersCopied());
        // binderDied makes home bind again, and the wait holds until the new binding sets
        // bgService.
        home.binderDied(); // the service's process died: the screen binds again
        assertTrue(waitFor(() -> home.bgService != null));
        getMainSettings().edit().putBoolean("key.vpnstate", true).commit();
        lineOf("127.0.0.1");
        // With the framework's Builder and no tun device, the service reports reboot_required,
        // then clears key.vpnstate and ends the helpers.
        assertEquals(app().getString(R.string.reboot_required), failure(vpn));
        assertTrue(waitFor(() -> !getMainSettings().getBoolean("key.vpnstate", true)));
        assertTrue(waitFor(VpnTest::helpersGone));
    }

    /** Leaves VpnService.Builder to the framework, which has no tun device here. */
    @Implements(VpnService.Builder.class)
    public static class NoDevice {
    }

    /**
     * Serves AccelVpnService, binds it through its action and registers a callback that copies
     * each state change into the state and msg fields.
     */
    private IShadowsocksService bindVpn() throws RemoteException {
        IShadowsocksService vpn = IShadowsocksService.Stub.asInterface(
                serve(AccelVpnService.class, Action.SERVICE).onBind(new Intent(Action.SERVICE)));
        vpn.registerCallback(new IShadowsocksServiceCallback.Stub() {
            @Override
            public void stateChanged(int s, String m) {
                state = s;
                msg = m;
            }

            @Override
            public void trafficUpdated(long txRate, long rxRate, long txTotal, long rxTotal) {
            }
        });
        return vpn;
    }

    /**
     * Clears msg, asks the service to use profile 1 and waits for the callback. Each failure
     * checked here must end in STOPPED, and its message is returned.
     */
    private String failure(IShadowsocksService vpn) throws RemoteException {
        msg = null;
        vpn.use(1);
        assertTrue(waitFor(() -> msg != null));
        assertEquals(State.STOPPED, state);
        return msg;
    }

    private static void lineOf(String host) {
        // Creates and saves a profile in which only the host is changed.
        Profile profile = getProfileManager().createProfile();
        profile.host = host;
        getProfileManager().updateProfile(profile);
    }

    private static String dataDir() {
        return app().getApplicationInfo().dataDir;
    }

    private static boolean helpersCopied() {
        return waitFor(() -> new File(dataDir(), "tun2socks").canExecute());
    }

    private static boolean isHelper(ProcessHandle p) {
        // A process counts as a helper when its command line mentions the data directory; a
        // process whose command line is unknown never matches.
        return p.info().commandLine().orElse("").contains(dataDir());
    }

    private static boolean helpersGone() {
        return ProcessHandle.current().descendants().noneMatch(VpnTest::isHelper);
    }

    private static boolean listening(int port) {
        // A successful connect is enough to show the port is listening; the socket is closed at
        // once.
        try (Socket s = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** GET through ss-local's SOCKS port; the global route hands every address to the line. */
    private static String fetchThroughLine(int socksPort, int port) throws IOException {
        Proxy socks = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", socksPort));
        URLConnection c = new URL("http://127.0.0.1:" + port + "/").openConnection(socks);
        // A ten-second read timeout keeps a dead tunnel from hanging the test.
        c.setReadTimeout(10000);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
