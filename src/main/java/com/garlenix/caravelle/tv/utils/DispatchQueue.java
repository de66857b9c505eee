package com.garlenix.caravelle.tv.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands work over to the main thread.
 */
public class DispatchQueue {

    public void postMainRunnable(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
