/*
 * Exposes an IShadowsocksService binder whose use call queues a start or a stop on one worker
 * thread. startVpn launches the helper processes, establishes the VPN interface and then launches
 * tun2socks. stopVpn kills the helpers, closes the interface and stops the service. State changes
 * reach registered callbacks through changeState, which both binder threads and the worker call.
 * The CLOSE broadcast, revocation and onDestroy each queue the same stop.
 */
package com.garlenix.caravelle.tv.vpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.Build;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import com.garlenix.caravelle.tv.IShadowsocksService;
import com.garlenix.caravelle.tv.IShadowsocksServiceCallback;
import com.garlenix.caravelle.tv.R;
import com.garlenix.caravelle.tv.controller.ApplicationController;
import com.garlenix.caravelle.tv.database.Profile;
import com.garlenix.caravelle.tv.vpn.constants.Action;
import com.garlenix.caravelle.tv.vpn.constants.Route;
import com.garlenix.caravelle.tv.vpn.constants.State;
import com.garlenix.caravelle.tv.vpn.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the tunnel: ss-local (SOCKS proxy to the line), ss-tunnel and pdnsd for DNS, and tun2socks
 * on the VPN interface. The helpers are the files AbsHomeActivity copies into dataDir.
 */
public class AccelVpnService extends VpnService {

    private static final String TAG = "AccelVpnService";

    /**
     * volatile because getState reads it on binder threads while the worker writes it through
     * changeState.
     */
    private volatile int state = State.STOPPED;
    private final RemoteCallbackList<IShadowsocksServiceCallback> callbacks = new RemoteCallbackList<>();
    /** Connect and disconnect requests run here one after another. */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Every process started by startHelper, in start order, until killHelpers clears the list.
     */
    private final List<Process> helpers = new ArrayList<>();
    private ParcelFileDescriptor conn;

    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            worker.execute(() -> stopVpn(null));
        }
    };

    private final IShadowsocksService.Stub binder = new IShadowsocksService.Stub() {
        @Override
        public int getState() {
            return state;
        }

        @Override
        public void use(int profileId) {
            // The stop is queued on the worker, so it runs after any start that is already
            // waiting.
            if (profileId == -1) {
                worker.execute(() -> stopVpn(null));
                return;
            }
            // The profile is read on the binder thread before the work is queued; a null result
            // ends in invalid_server inside startVpn.
            Profile profile = ApplicationController.getProfileManager().getProfile(profileId);
            // Started as well as bound, so the tunnel outlives the client that asked for it.
            startService(new Intent(AccelVpnService.this, AccelVpnService.class));
            changeState(State.CONNECTING, null);
            worker.execute(() -> startVpn(profile));
        }

        @Override
        public void registerCallback(IShadowsocksServiceCallback cb) {
            if (cb != null) callbacks.register(cb);
        }

        @Override
        public void unregisterCallback(IShadowsocksServiceCallback cb) {
            if (cb != null) callbacks.unregister(cb);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Action.CLOSE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 on, a receiver must declare whether it is exported. Not exported
            // means other apps cannot send CLOSE to it.
            registerReceiver(closeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(closeReceiver, filter);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only a client asking with the SERVICE action gets the control binder; every other bind
        // is handled by VpnService.
        if (intent != null && Action.SERVICE.equals(intent.getAction())) return binder;
        return super.onBind(intent);
    }

    @Override
    public void onRevoke() {
        worker.execute(() -> stopVpn(null));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(closeReceiver);
        worker.execute(() -> stopVpn(null));
        // shutdown still lets the queued stop run but rejects any task submitted afterwards.
        worker.shutdown();
        super.onDestroy();
    }

    /**
     * Synchronized because RemoteCallbackList allows only one broadcast at a time, and both binder
     * threads and the worker call this method. The state is set before the callbacks are told.
     */
    private synchronized void changeState(int s, String msg) {
        state = s;
        int n = callbacks.beginBroadcast();
        for (int i = 0; i < n; i++) {
            try {
                callbacks.getBroadcastItem(i).stateChanged(s, msg);
            } catch (RemoteException ignored) {
            }
        }
        callbacks.finishBroadcast();
    }

    /** Runs on the worker only, like startVpn, so helpers and conn need no lock. */
    private void stopVpn(String msg) {
        killHelpers();
        if (conn != null) {
            try {
                conn.close();
            } catch (IOException ignored) {
            }
            conn = null;
        }
        changeState(State.STOPPED, msg);
        stopSelf();
    }

    private void killHelpers() {
        for (Process p : helpers) p.destroy();
        helpers.clear();
    }

    private void fail(int msgId) {
        stopVpn(getString(msgId));
    }

    private void startVpn(Profile profile) {
        // Processes from an earlier start are killed first, so a second use replaces the running
        // helpers.
        killHelpers();
        // A host made only of digits and dots, or one containing a colon, is taken as a literal
        // address; any other host goes through Utils.resolve. A null profile or a null lookup
        // result ends in invalid_server.
        String host = profile == null ? null : profile.host.matches("[0-9.]+|.*:.*")
                ? profile.host : Utils.resolve(profile.host, profile.ipv6);
        if (host == null) {
            fail(R.string.invalid_server);
            return;
        }
        String dir = getApplicationInfo().dataDir;
        // The ports are derived from localPort: with 1080, ss-local listens on 1080, pdnsd on 1133
        // and ss-tunnel on 1143.
        int dnsPort = profile.localPort + 53;
        try {
            writeConf("ss-local", ssConf(profile, host, profile.localPort));
            List<String> local = new ArrayList<>(Arrays.asList(dir + "/ss-local", "-b", "127.0.0.1",
                    "-t", "600", "-c", dir + "/ss-local-vpn.conf"));
            if (profile.udpDns) local.add("-u");
            // Any route other than ALL adds an ACL file, the <route>.acl that
            // AndroidUtilities.copyFile writes into dataDir.
            if (!Route.ALL.equals(profile.route)) {
                local.add("--acl");
                local.add(dir + "/" + profile.route + ".acl");
            }
            startHelper(local.toArray(new String[0]));
            // With udpDns, ss-local gets -u and tun2socks gets no DNS gateway. Otherwise ss-tunnel
            // forwards to a fixed DNS address through the server, and pdnsd, listening on dnsPort,
            // queries that tunnel over TCP.
            if (!profile.udpDns) {
                writeConf("ss-tunnel", ssConf(profile, host, profile.localPort + 63)
                        .put("tunnel_address", "8.8.8.8:53"));
                startHelper(dir + "/ss-tunnel", "-b", "127.0.0.1", "-t", "10",
                        "-c", dir + "/ss-tunnel-vpn.conf");
                writeConf("pdnsd", "global {\n perm_cache = 2048;\n cache_dir = \"" + dir + "\";\n"
                        + " server_ip = 127.0.0.1;\n server_port = " + dnsPort + ";\n"
                        + " query_method = tcp_only;\n min_ttl = 15m;\n max_ttl = 1w;\n timeout = 10;\n"
                        + " daemon = off;\n}\n\nserver {\n label = \"remote\";\n ip = 127.0.0.1;\n"
                        + " port = " + (profile.localPort + 63) + ";\n uptest = none;\n timeout = 5;\n}\n");
                startHelper(dir + "/pdnsd", "-c", dir + "/pdnsd-vpn.conf");
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "helper failed: " + e);
            fail(R.string.service_failed);
            return;
        }

        try {
            conn = new Builder().setSession(profile.name).setMtu(1500)
                    .addAddress(InetAddress.getByName("26.26.26.1"), 24)
                    .addRoute(InetAddress.getByName("0.0.0.0"), 0)
                    .addDnsServer(InetAddress.getByName("26.26.26.2")).establish();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "establish failed: " + e);
        }
        // establish returns null when the app has no VPN permission, and the exceptions caught
        // above also leave conn null; either case ends the start.
        if (conn == null) {
            fail(R.string.reboot_required);
            return;
        }

        try {
            List<String> tun = new ArrayList<>(Arrays.asList(dir + "/tun2socks",
                    "--netif-ipaddr", "26.26.26.2", "--netif-netmask", "255.255.255.0",
                    "--socks-server-addr", "127.0.0.1:" + profile.localPort,
                    "--tunmtu", "1500", "--loglevel", "3"));
            // tun2socks is pointed at pdnsd only in the case where pdnsd was started above.
            if (!profile.udpDns) {
                tun.add("--dnsgw");
                tun.add("127.0.0.1:" + dnsPort);
            }
            startHelper(tun.toArray(new String[0]));
        } catch (IOException e) {
            Log.e(TAG, "tun2socks failed: " + e);
            fail(R.string.service_failed);
            return;
        }
        // CONNECTED is sent only after every helper and the interface are up; each failure path
        // has already sent STOPPED with its message.
        changeState(State.CONNECTED, null);
    }

    private JSONObject ssConf(Profile profile, String host, int localPort) throws JSONException {
        // Each caller passes its own local port; the server port, password and method come from
        // the profile unchanged.
        return new JSONObject().put("server", host).put("server_port", profile.remotePort)
                .put("local_address", "127.0.0.1").put("local_port", localPort)
                .put("password", profile.password).put("method", profile.method).put("timeout", 600);
    }

    private void writeConf(String name, Object text) throws IOException {
        try (Writer w = new FileWriter(new File(getApplicationInfo().dataDir, name + "-vpn.conf"))) {
            w.write(text.toString());
        }
    }

    /** Output goes to <dataDir>/<name>.log, so a full pipe never blocks a helper. */
    private void startHelper(String... cmd) throws IOException {
        // The log is named after the binary, for example ss-local.log, and a restart truncates it.
        String name = new File(cmd[0]).getName();
        helpers.add(new ProcessBuilder(cmd).redirectErrorStream(true)
                .redirectOutput(new File(getApplicationInfo().dataDir, name + ".log")).start());
    }
}
