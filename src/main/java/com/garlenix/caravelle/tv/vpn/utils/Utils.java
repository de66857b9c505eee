/*
 * Static helpers for the VPN service: host-name resolution that tries DNS AAAA, then DNS A, then
 * the system resolver, a check for a global IPv6 address, and start and stop of the accelerator
 * service. Each resolution step turns lookup failures into null so that the next step can be
 * tried.
 */
package com.garlenix.caravelle.tv.vpn.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.garlenix.caravelle.tv.controller.ApplicationController;
import com.garlenix.caravelle.tv.http.HttpsUtils;
import com.garlenix.caravelle.tv.vpn.AccelRunnerService;
import com.garlenix.caravelle.tv.vpn.constants.Action;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Enumeration;

import org.xbill.DNS.AAAARecord;
import org.xbill.DNS.ARecord;
import org.xbill.DNS.Lookup;
import org.xbill.DNS.Record;
import org.xbill.DNS.SimpleResolver;
import org.xbill.DNS.Type;

public class Utils {
    final String TAG = "Shadowsocks-Utils";

    public void crossFade() {

    }

    public static boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Looks up a static isNumeric(String) on InetAddress by reflection; if the method is missing
     * or inaccessible, or the call throws, the trace is printed and false is returned.
     */
    public static boolean isNumeric(String address) {
        boolean result = false;
        try {
            Method method = InetAddress.class.getMethod("isNumeric", String.class);
            result = (Boolean) method.invoke(null, address);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the first non-null address from, in order: AAAA through DNS, only when IPv6 is
     * requested and the device has a global IPv6 address; A through DNS; then InetAddress. For
     * example, with enableIPv6 true on an IPv4-only device the AAAA step is skipped and the A
     * lookup answers; null comes back only when every step fails.
     */
    public static String resolve(String host, boolean enableIPv6) {
        String address;
        if (enableIPv6 && isIPv6Support()) {
            if ((address = Utils.resolve(host, Type.AAAA)) != null) {
                return address;
            }
        }
        if ((address = Utils.resolve(host, Type.A)) != null) {
            return address;
        }
        if ((address = Utils.resolve(host)) != null) {
            return address;
        }
        return null;
    }

    /**
     * Queries records of addrType through a SimpleResolver at the dns.server system property, or
     * at the fixed address here when that property is unset, and returns the first record's
     * address as text.
     */
    public static String resolve(String host, int addrType) {
        String result = null;
        try {
            Lookup lookup = new Lookup(host, addrType);
            SimpleResolver resolver = new SimpleResolver(System.getProperty("dns.server", "114.114.114.114"));

            // dnsjava reads this value in seconds.
            resolver.setTimeout(5);
            lookup.setResolver(resolver);

            Record[] records = lookup.run();

            // run() gives null when nothing is found; only A and AAAA are mapped, so any other
            // addrType falls through to null, as does any exception in this block.
            if (records != null) {
                for (Record record : records) {
                    switch (addrType) {
                        case Type.A:
                            return ((ARecord) record).getAddress().getHostAddress();
                        case Type.AAAA:
                            return ((AAAARecord) record).getAddress().getHostAddress();
                    }

                }
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Last fallback through the platform resolver; an unknown host yields null.
     */
    public static String resolve(String host) {
        String result = null;
        try {
            InetAddress addr = InetAddress.getByName(host);
            result = addr.getHostAddress();
        } catch (UnknownHostException ignored) {
        }
        return result;
    }

    /**
     * True as soon as any interface has an IPv6 address that is neither loopback nor link-local,
     * so ::1 and fe80:: addresses alone do not count; any exception gives false.
     */
    public static boolean isIPv6Support() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && !address.isLinkLocalAddress()) {
                        if (address instanceof Inet6Address) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static void startSsService(Context mContext) {

        // The service is started only if the flag stored under the current version name is set
         SharedPreferences p = ApplicationController.getMainSettings();

        // The key is the app's version name, so a flag stored under an earlier version reads as
        // false after the version changes, and the service is not started.
        boolean flag = p.getBoolean(HttpsUtils.getPackageInfo().versionName, false);

        if(flag){
            Intent intent = new Intent(mContext, AccelRunnerService.class);
            mContext.startService(intent);
        }

    }

    public static void stopSsService(Context mContext) {
        // Stops by broadcasting Action.CLOSE instead of calling stopService, so it has an effect
        // only if a receiver for that action is registered.
        Intent intent = new Intent(Action.CLOSE);
        mContext.sendBroadcast(intent);
    }

}
