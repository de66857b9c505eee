/*
 * Device identity helpers. getMac returns an identifier by falling back, in order, through a
 * network interface's hardware address, the Android id and a stored random UUID. md5 hashes text
 * to hex. The UUID fallback reads and writes the main settings held by ApplicationController.
 */
package com.garlenix.caravelle.tv.utils;

import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.garlenix.caravelle.tv.ApplicationLoader;
import com.garlenix.caravelle.tv.controller.ApplicationController;

import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.UUID;

public class MacUtil {

    /**
     * The hardware address of the first network interface that has one ("AA:BB:..");
     * without one, the device's Android id, else an id made once and kept in the settings.
     */
    public static String getMac() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                // Loopback interfaces and interfaces with no address are skipped, so the first
                // real adapter in enumeration order wins.
                if (mac == null || mac.length == 0 || ni.isLoopback()) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // For a byte argument, %02X adds 256 to negative values, so -86 prints as "AA"
                    // and not as a sign-extended number.
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // Any failure while listing interfaces falls through to the Android id.
            e.printStackTrace();
        }
        String androidId = Settings.Secure.getString(ApplicationLoader.applicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences sharedPreferences = ApplicationController.getMainSettings();
        String id = sharedPreferences.getString("key.deviceid", "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            // commit writes synchronously, so the id is stored before it is returned and later
            // calls read the same one.
            sharedPreferences.edit().putString("key.deviceid", id).commit();
        }
        return id;
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Also reached for null text, whose getBytes call throws inside the try; the caller
            // then gets "".
            return "";
        }
    }
}
