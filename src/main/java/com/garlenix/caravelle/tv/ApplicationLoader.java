package com.garlenix.caravelle.tv;

import android.app.Application;
import android.content.Context;

import com.garlenix.caravelle.tv.controller.ApplicationController;

public class ApplicationLoader extends Application {

    public static volatile Context applicationContext;

    /**
     * The API host's address as resolved at start ("http://" + ip); empty until then.
     */
    public static String DEFAULT_IP = "";

    public static boolean userLogin;

    public static boolean isDownload;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
        ApplicationController.init(applicationContext);
    }
}
