/*
 * Base activity that binds to AccelVpnService, follows its connection state and keeps the saved
 * key.vpnstate switch flag in step with it. onCreate posts attachService. When the connection
 * arrives, the binder is watched for death, the state callback is registered and the current state
 * goes to the subclass through initStatus (0 stopped, 1 connected, 3 stopping). onStart and onStop
 * register and unregister the callback, and onDestroy unbinds. On the first connection for a given
 * app version name, it stops the service if the flag is on, then on a worker thread kills leftover
 * processes and reinstalls the bundled executables for the device ABI.
 */
package com.garlenix.caravelle.tv.vpn;

import android.app.backup.BackupManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.util.Log;

import com.garlenix.caravelle.tv.IShadowsocksService;
import com.garlenix.caravelle.tv.IShadowsocksServiceCallback;
import com.garlenix.caravelle.tv.controller.ApplicationController;
import com.garlenix.caravelle.tv.database.Profile;
import com.garlenix.caravelle.tv.http.HttpsUtils;
import com.garlenix.caravelle.tv.ui.absactivity.AbsConfig;
import com.garlenix.caravelle.tv.vpn.constants.Action;
import com.garlenix.caravelle.tv.vpn.constants.State;
import com.garlenix.caravelle.tv.vpn.utils.ProfileSetting;
import com.garlenix.caravelle.tv.widget.AlertDialog;

import eu.chainfire.libsuperuser.Shell;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class AbsHomeActivity extends AbsConfig implements IBinder.DeathRecipient {

    private final String TAG = "AbsHomeActivity";

    /**
     * Request code used both for the real VPN permission result and for the result simulated when
     * permission is already held.
     */
    private final int REQUEST_CONNECT = 1;

    /**
     * Files that reset makes executable after copying them from assets into the app data
     * directory.
     */
    private final String[] EXECUTABLES = new String[]{"pdnsd", "redsocks", "ss-tunnel", "ss-local", "tun2socks"};

    /**
     * Created with the activity, so work posted here, including callback state changes, runs on
     * the activity's thread.
     */
    private Handler handler = new Handler();

    protected ProfileSetting preferences = new ProfileSetting();

    private AccelServiceConnection connection;
    private boolean _isDestroyed;
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        alertDialog = new AlertDialog(this);
        // Not cancelable, so the back key and outside touches cannot dismiss it.
        alertDialog.setCancelable(false);

        handler.post(() -> attachService());
    }

    protected AlertDialog alertDialog;

    public IShadowsocksService bgService;
    public IBinder binder;
    private boolean callbackRegistered;

    /**
     * stateChanged arrives on a binder thread, so the UI work is posted to handler. Only
     * CONNECTED, STOPPING and STOPPED change anything, and the switch flag turns true only on
     * CONNECTED.
     */
    private IShadowsocksServiceCallback.Stub callback = new IShadowsocksServiceCallback.Stub() {
        @Override
        public void stateChanged(int s, String m) throws RemoteException {
            handler.post(() -> {
                switch (s) {
                    case State.CONNECTED: {
                        initStatus(1);
                        changeSwitch(true);
                        break;
                    }
                    case State.STOPPING: {
                        initStatus(3);
                        break;
                    }
                    case State.STOPPED: {
                        // 失败情况，不需要弹出Loading
                        changeSwitch(false);
                        initStatus(0);
                        break;
                    }
                    default:
                        break;
                }
            });
        }

        @Override
        public void trafficUpdated(long txRate, long rxRate, long txTotal, long rxTotal)
                throws RemoteException {

        }
    };

    /**
     * commit writes synchronously, so a read of key.vpnstate right after this sees the new value.
     */
    protected void changeSwitch(boolean checked) {
        SharedPreferences sharedPreferences = ApplicationController.getMainSettings();
        sharedPreferences.edit().putBoolean("key.vpnstate", checked).commit();
    }

    /**
     * Copies each file listed under the asset folder path into the top of the data directory,
     * dropping the folder part; an empty path reads from the assets root. A failed listing copies
     * nothing, and a failed file is logged and skipped.
     */
    private void copyAssets(String path) {
        AssetManager assetManager = this.getAssets();
        String[] files = null;
        try {
            files = assetManager.list(path);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }
        if (files != null)
            for (String file : files) {
                try {
                    InputStream in;
                    if (path.length() > 0) in = assetManager.open(path + "/" + file);
                    else in = assetManager.open(file);
                    try (in; OutputStream out = new FileOutputStream(this.getApplicationInfo().dataDir + "/" + file)) {
                        copyFile(in, out);
                        out.flush();
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }
            }
    }

    /**
     * Copies in 1024-byte chunks until end of stream. A read or write error is thrown to
     * copyAssets, which logs it.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while (true) {
            read = in.read(buffer);
            if (read == -1) break;
            out.write(buffer, 0, read);
        }
    }

    private void crashRecovery() {
        List<String> cmd = new ArrayList<>();
        String[] soNames = new String[]{"ss-local", "ss-tunnel", "pdnsd", "redsocks", "tun2socks"};
        for (String item : soNames) {
            cmd.add("killall " + item);
            // Example: for pdnsd this removes dataDir/pdnsd-nat.conf and dataDir/pdnsd-vpn.conf,
            // with both positions filled from the two format arguments.
            cmd.add(String.format("rm -f %1$s/%2$s-nat.conf %1$s/%2$s-vpn.conf", getApplicationInfo().dataDir, item));
        }
        String[] s = cmd.toArray(new String[cmd.size()]);
        // Shell.SH.run blocks until the shell has run all the commands.
        Shell.SH.run(s);
    }

    /**
     * 取消启动，恢复默认状态
     */
    protected void cancelStart() {
        changeSwitch(false);
    }

    /**
     * Message 1 runs reset and message 2 asks for VPN permission. VpnService.prepare returns null
     * when permission is already granted; the OK result is then posted directly, so
     * onActivityResult handles both paths.
     */
    private Handler futureHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    reset();
                    break;
                }
                case 2: {

                    Intent intent = VpnService.prepare(AbsHomeActivity.this);
                    if (intent != null) {
                        startActivityForResult(intent, REQUEST_CONNECT);
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onActivityResult(REQUEST_CONNECT, RESULT_OK, null);
                            }
                        });
                    }

                    break;
                }
            }
        }
    };

    protected void prepareStartService() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The message is sent from a new thread but handled by futureHandler on the thread
                // that created it.
                futureHandler.sendEmptyMessage(2);
            }
        });

        thread.start();
    }

    /**
     * Does nothing while no service is bound. CONNECTING only clears the switch flag without
     * calling initStatus, and every unlisted state, STOPPED included, maps to status 0.
     */
    protected void updateState() {
        try {
            if (bgService != null) {
                switch (bgService.getState()) {
                    case State.CONNECTING: {
                        changeSwitch(false);
                        break;
                    }
                    case State.CONNECTED: {
                        initStatus(1);
                        changeSwitch(true);
                        break;
                    }
                    case State.STOPPING: {
                        initStatus(3);
                        changeSwitch(false);
                        break;
                    }

                    default: {
                        initStatus(0);
                        changeSwitch(false);
                        break;
                    }
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    protected void updateCurrentProfile() {
        // With preferences set, only refreshProfile runs.
        if (preferences != null) {
            preferences.refreshProfile();
        } else {
            if (preferences.getProfile() == null || ApplicationController.getInstance().profileId != preferences.getProfile().id) {  // Current profile is gone, switch to a different one
                Profile profile = ApplicationController.getProfileManager().getProfile(1);
                if (profile == null) profile = ApplicationController.getProfileManager().createProfile();
                updatePreferenceScreen(profile);
                boolean vpnstate = ApplicationController.getMainSettings().getBoolean("key.vpnstate", false);
                if (vpnstate)
                    serviceLoad();
            }
        }
    }

    private void updatePreferenceScreen(Profile profile) {
        preferences.setProfile(profile);
    }

    private void reset() {
        // Order matters: crashRecovery kills running copies and removes their conf files before
        // the executables are overwritten, and chmod runs only after the copy.
        crashRecovery();
        copyAssets(com.garlenix.caravelle.tv.System.getABI());
        List<String> cmd = new ArrayList<>();
        for (String executable : EXECUTABLES) {
            cmd.add("chmod 755 " + getApplicationInfo().dataDir + "/" + executable);
        }
        String[] s = cmd.toArray(new String[cmd.size()]);
        Shell.SH.run(s);

    }

    /**
     * Runs once per version from onServiceConnected. Stopping goes through the bound service,
     * while reset runs on a new thread because its shell commands block.
     */
    private void recovery() {

        boolean vpnstate = ApplicationController.getMainSettings().getBoolean("key.vpnstate", false);
        if (vpnstate)
            serviceStop();
        Thread thread = new Thread(() -> reset());
        thread.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateState();
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerCallback();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterCallback();
    }

    @Override
    public boolean isDestroyed() {
        // Below API 17 the platform method is unavailable, so the flag set in onDestroy answers
        // instead.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? super.isDestroyed() : _isDestroyed;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        _isDestroyed = true;
        // detachService runs before callback is nulled, because unregisterCallback returns early
        // once callback is null. Removing handler messages afterwards drops state updates still
        // queued for this activity.
        detachService();
        callback = null;
        new BackupManager(this).dataChanged();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // Sends the user to the home screen instead of finishing, so the activity and its service
        // binding stay alive.
        Intent myIntent = new Intent(Intent.ACTION_MAIN);
        myIntent.addCategory(Intent.CATEGORY_HOME);
        startActivity(myIntent);
    }


    /**
     * Calls use(-1) on the bound service; nothing happens while unbound, and a remote failure is
     * only printed.
     */
    protected void serviceStop() {
        if (bgService != null) {
            try {
                bgService.use(-1);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the current profileId to use, then clears the switch flag; the flag becomes true only
     * when the callback or updateState sees CONNECTED.
     */
    protected void serviceLoad() {
        if (bgService != null) {
            try {
                bgService.use(ApplicationController.getInstance().profileId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        changeSwitch(false);
    }

    /**
     * Called when the service process dies: drops the dead references, kills leftover processes
     * and conf files, then binds again.
     */
    public void binderDied() {
        detachService();
        crashRecovery();
        attachService();
    }

    protected abstract void setProfile();

    /**
     * callbackRegistered stops double registration. It is set only after a successful call, while
     * unregisterCallback clears it even when the remote call fails.
     */
    protected void registerCallback() {
        if (bgService == null || callback == null || callbackRegistered) return;
        try {
            bgService.registerCallback(callback);
            callbackRegistered = true;
        } catch (RemoteException ignored) {
        }
    }

    protected void unregisterCallback() {
        if (bgService == null || callback == null || !callbackRegistered) return;
        try {
            bgService.unregisterCallback(callback);
        } catch (RemoteException ignored) {
        }
        callbackRegistered = false;
    }

    public void attachService() {
        if (bgService == null) {
            Intent intent = new Intent(this, AccelVpnService.class);

            intent.setAction(Action.SERVICE);
            connection = new AccelServiceConnection();
            bindService(intent, connection, BIND_AUTO_CREATE);
        }
    }

    public void detachService() {
        // unregisterCallback runs first because it needs bgService, which is nulled at the end.
        // unbindService throws IllegalArgumentException when not bound, and that is ignored.
        unregisterCallback();
        if (connection != null) {
            try {
                unbindService(connection);
            } catch (IllegalArgumentException ignored) {
            }
            connection = null;
        }
        if (binder != null) {
            binder.unlinkToDeath(this, 0);
            binder = null;
        }
        bgService = null;
    }

    class AccelServiceConnection implements ServiceConnection {
        public void onServiceConnected(ComponentName className, IBinder service) {
            binder = service;
            try {
                // linkToDeath makes binderDied run if the service process dies. The version-name
                // flag is written before recovery and updateCurrentProfile run, so they run only
                // on the first connection for each versionName.
                service.linkToDeath(AbsHomeActivity.this, 0);
                bgService = IShadowsocksService.Stub.asInterface(service);
                registerCallback();
                updateState();
                PackageInfo info = HttpsUtils.getPackageInfo();
                SharedPreferences sharedPreferences = ApplicationController.getMainSettings();
                if (!sharedPreferences.getBoolean(info.versionName, false)) {
                    sharedPreferences.edit().putBoolean(info.versionName, true).apply();
                    AbsHomeActivity.this.recovery();
                    AbsHomeActivity.this.updateCurrentProfile();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        public void onServiceDisconnected(ComponentName className) {
            // Android calls this when the service connection drops unexpectedly. bgService is
            // still set at that point, so unregisterCallback can try the remote call before the
            // references are cleared.
            unregisterCallback();
            bgService = null;
            binder = null;
        }
    }

    /**
     * Subclasses update their UI for status 0, 1 or 3 as passed by the state handling above.
     */
    protected abstract void initStatus(int status);
}
