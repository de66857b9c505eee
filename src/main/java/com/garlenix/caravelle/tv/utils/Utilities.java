/*
 * Static helpers shared by the screens. They store the sign-in and user info answers in the main
 * settings, URL-decode server text, read the cached line list, draw QR codes and wipe the app's
 * data. The JSON handlers write through ApplicationController.getMainSettings and commit
 * synchronously. A missing or mistyped key makes them log the JSONException and store nothing.
 */
package com.garlenix.caravelle.tv.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.garlenix.caravelle.tv.ApplicationLoader;
import com.garlenix.caravelle.tv.controller.ApplicationController;
import com.garlenix.caravelle.tv.http.HttpsUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Utilities {

    public static DispatchQueue globalQueue = new DispatchQueue();

    /**
     * Keeps the user id from the sign-in (or sign-up) answer.
     */
    public static void loginSuccess(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString runs before putString, so a missing "userid" throws here and the editor is
            // dropped without a commit, leaving any earlier id in place.
            ApplicationController.getMainSettings().edit()
                    .putString("key.userid", jsonObject.getString("userid"))
                    .commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the member state from the user info answer: vip == 1 and its expiry text.
     */
    public static void infoSuccess(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Both keys go in one commit, so either both change or, on a parse error, neither
            // does. Any vip value other than 1, such as 0 or 2, stores false.
            ApplicationController.getMainSettings().edit()
                    .putBoolean("key.vip", jsonObject.getInt("vip") == 1)
                    .putString("key.viptime", getString(jsonObject.getString("viptime")))
                    .commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * URL-decodes the server's text; returns it unchanged when it can't.
     */
    public static String getString(String text) {
        try {
            // Decoding turns "a+b%20c" into "a b c". Malformed text such as "%G1" throws
            // IllegalArgumentException, which the catch below turns into the unchanged input.
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /**
     * The cached line list, <filesDir>/<versionName>/xianlu.txt; "" when there is none.
     */
    public static String getXianluTxt() {
        // The path includes versionName, so a build with another version name reads a separate
        // file.
        File file = new File(ApplicationLoader.applicationContext.getFilesDir() + "/"
                + HttpsUtils.getPackageInfo().versionName + "/xianlu.txt");
        if (!file.exists()) {
            return "";
        }
        try {
            InputStream in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // The loop stops at end of stream, when read returns -1. The bytes are decoded as
            // UTF-8 only after all are read, so a multibyte character split across two buffers
            // stays intact.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static Bitmap createQRCode(String text, int width, int height) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // Makes non-ASCII text encode as UTF-8 in the code.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            // The matrix can be larger than the requested size, so the bitmap takes the matrix's
            // own width and height.
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Pixels are indexed row by row: with w = 200, module (3, 2) lands at 2 * 200
                    // + 3 = 403. Set modules are opaque black and all others opaque white.
                    pixels[y * w + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Clears the settings, the databases, the files and the cache; the user signs in again afterwards.
     */
    public static void clearAppUserData() {
        Context context = ApplicationLoader.applicationContext;
        SharedPreferences sharedPreferences = ApplicationController.getMainSettings();
        // The settings are cleared first; init then closes the old database helper before the
        // database files are deleted.
        sharedPreferences.edit().clear().commit();
        ApplicationController.init(context);
        for (String name : context.databaseList()) {
            context.deleteDatabase(name);
        }
        deleteChildren(context.getFilesDir());
        deleteChildren(context.getCacheDir());
    }

    private static void deleteChildren(File dir) {
        // listFiles returns null when dir is not a directory or cannot be listed, and nothing is
        // deleted then.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are deleted first because File.delete removes a directory only when it
                // is empty. The top folders passed in are emptied but kept.
                deleteChildren(file);
            }
            file.delete();
        }
    }
}
