/*
 * Keeps one lazily made instance that owns the "mainconfig" preferences, a DBHelper and the
 * ProfileManager built on it. The static getters reach these through getInstance, which builds the
 * instance from ApplicationLoader.applicationContext when init has not run yet. Calling init again
 * replaces all three objects with fresh ones.
 */
package com.garlenix.caravelle.tv.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.garlenix.caravelle.tv.ApplicationLoader;
import com.garlenix.caravelle.tv.database.DBHelper;
import com.garlenix.caravelle.tv.database.ProfileManager;

/**
 * Holds the app's settings and the profile store.
 */
public class ApplicationController {

    private static volatile ApplicationController instance;

    /**
     * Profile id that AccelRunnerService hands to the tunnel's use call. It starts at 1 and any
     * caller may change it.
     */
    public int profileId = 1;

    private final SharedPreferences mainSettings;
    private final DBHelper helper;
    private final ProfileManager profileManager;

    private ApplicationController(Context context) {
        mainSettings = context.getSharedPreferences("mainconfig", Context.MODE_PRIVATE);
        helper = new DBHelper(context);
        profileManager = new ProfileManager(helper);
    }

    /**
     * Starts over with the given context; the previous database helper is closed.
     */
    public static synchronized void init(Context context) {
        if (instance != null) {
            instance.helper.close();
        }
        instance = new ApplicationController(context);
    }

    public static synchronized ApplicationController getInstance() {
        if (instance == null) {
            init(ApplicationLoader.applicationContext);
        }
        return instance;
    }

    public static SharedPreferences getMainSettings() {
        return getInstance().mainSettings;
    }

    public static ProfileManager getProfileManager() {
        return getInstance().profileManager;
    }
}
