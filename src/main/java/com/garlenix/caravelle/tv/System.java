package com.garlenix.caravelle.tv;

import android.os.Build;

/**
 * Device facts for the native helpers.
 */
public class System {

    /**
     * The assets folder holding the helpers for this device: "x86" on x86 devices, else
     * "armeabi-v7a".
     */
    public static String getABI() {
        return Build.SUPPORTED_ABIS[0].startsWith("x86") ? "x86" : "armeabi-v7a";
    }
}
