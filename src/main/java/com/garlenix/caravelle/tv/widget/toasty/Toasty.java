package com.garlenix.caravelle.tv.widget.toasty;

import android.widget.Toast;

import com.garlenix.caravelle.tv.ApplicationLoader;

/**
 * Short toasts on the application context; the caller calls show() on the result.
 */
public class Toasty {

    public static Toast info(CharSequence message) {
        return make(message);
    }

    public static Toast warning(CharSequence message) {
        return make(message);
    }

    public static Toast error(CharSequence message) {
        return make(message);
    }

    private static Toast make(CharSequence message) {
        return Toast.makeText(ApplicationLoader.applicationContext, message, Toast.LENGTH_SHORT);
    }
}
