/*
 * Static helpers that work from ApplicationLoader.applicationContext. copyFile streams one asset
 * into the app's data folder, 1 KB at a time.
 */
package com.garlenix.caravelle.tv.utils;

import android.content.Context;
import android.util.Log;

import com.garlenix.caravelle.tv.ApplicationLoader;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AndroidUtilities {

    /**
     * Copies the route file assets/acl/<route>.acl to <dataDir>/<route>.acl, where
     * AccelVpnService hands it to ss-local.
     */
    public static void copyFile(String route) {
        Context context = ApplicationLoader.applicationContext;
        // Both streams close through try-with-resources. FileOutputStream truncates an existing
        // file, so each call replaces the previous copy.
        try (InputStream in = context.getAssets().open("acl/" + route + ".acl");
             OutputStream out = new FileOutputStream(context.getApplicationInfo().dataDir + "/" + route + ".acl")) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // If the asset is missing, open throws before the output file is created, so the error
            // is logged and no file is written for that route.
            Log.e("AndroidUtilities", "copy " + route + ".acl: " + e);
        }
    }
}
