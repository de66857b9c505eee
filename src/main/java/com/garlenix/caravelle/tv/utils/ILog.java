/*
 * Forwards error messages to Android's Log.e under the caller's tag.
 */
package com.garlenix.caravelle.tv.utils;

import android.util.Log;

public class ILog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
