/*
 * Short-lived service that binds AccelVpnService with the SERVICE action, which makes onBind
 * return the IShadowsocksService binder. Once connected, it asks that binder to use
 * ApplicationController's profileId. In the same callback it unbinds and stops itself, whether or
 * not anything was started.
 */
package com.garlenix.caravelle.tv.vpn;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.IBinder;
import android.os.RemoteException;

import com.garlenix.caravelle.tv.IShadowsocksService;
import com.garlenix.caravelle.tv.controller.ApplicationController;
import com.garlenix.caravelle.tv.vpn.constants.Action;

/**
 * Starts the current profile in AccelVpnService without a screen (Utils.startSsService), then
 * stops itself. Nothing starts when VPN consent has not been given yet.
 */
public class AccelRunnerService extends Service {

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // prepare returns null only when the user has already approved this app's VPN.
            // Otherwise the consent Intent it returns is ignored and use is not called.
            if (VpnService.prepare(AccelRunnerService.this) == null) {
                try {
                    IShadowsocksService.Stub.asInterface(service)
                            .use(ApplicationController.getInstance().profileId);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            unbindService(this);
            stopSelf();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Intent intent = new Intent(this, AccelVpnService.class);
        intent.setAction(Action.SERVICE);
        bindService(intent, connection, BIND_AUTO_CREATE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so no component can bind to this service; it can only be started.
        return null;
    }
}
