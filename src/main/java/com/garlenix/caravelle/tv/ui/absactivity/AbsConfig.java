/*
 * Fetches the route-line configuration and stores it in filesDir/<versionName>/xianlu.txt.
 * lineRequest sends the stored "key.linemd5" value and a fixed client tag. A WHAT_ZIPLINE reply
 * whose md5 differs starts a background downZip, which unpacks the archive into that file, saves
 * the new md5 and calls the lineZipDownComplete hook. A WHAT_LINE reply is written to the same
 * file as plain text. If the zip request fails, the code falls back to a WHAT_LINE request.
 * WHAT_UPGRADE replies go to AbsUpgrade, and WHAT_ROUTE results are ignored.
 */
package com.garlenix.caravelle.tv.ui.absactivity;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.garlenix.caravelle.tv.ApplicationLoader;
import com.garlenix.caravelle.tv.controller.ApplicationController;
import com.garlenix.caravelle.tv.http.CVLHttp;
import com.garlenix.caravelle.tv.http.HttpsUtils;
import com.garlenix.caravelle.tv.http.RequestCallBack;
import com.garlenix.caravelle.tv.http.model.URLParams;
import com.garlenix.caravelle.tv.http.request.WhatRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共的线路配置
 */

public abstract class AbsConfig extends AbsUpgrade implements RequestCallBack {

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sends the stored md5 so the server reply can be compared with the line file already on disk;
     * the caller's what code (WHAT_ZIPLINE or WHAT_LINE) decides which branch of requestSuccess
     * handles the reply.
     */
    protected void lineRequest(int what) {
        SharedPreferences sharedPreferences = ApplicationController.getMainSettings();
        String md5 = sharedPreferences.getString("key.linemd5", "");
        URLParams md5Param = new URLParams().setKey("md5").setValue(md5);
        URLParams zibanbenParam = new URLParams().setKey("zibanben").setValue("kf-android");
        CVLHttp http = new CVLHttp(what, this, md5Param, zibanbenParam);
        http.request();
    }

    protected void routeRequest() {
        CVLHttp http = new CVLHttp(WhatRequest.WHAT_ROUTE, this);
        http.request();
    }

    @Override
    public void requestSuccess(int whatRequest, String result) {
        Log.e("line", result);
        // Route replies are checked first, so they never reach the line or upgrade branches.
        if (whatRequest == WhatRequest.WHAT_ROUTE)
            return;
        if (whatRequest == WhatRequest.WHAT_ZIPLINE) {
            try {
                SharedPreferences sharedPreferences = ApplicationController.getMainSettings();
                String md5 = sharedPreferences.getString("key.linemd5", "");
                JSONObject js = new JSONObject(result);
                // Only a changed md5 triggers a download, so an unchanged line file costs no extra
                // traffic; a reply without "md5" throws and is dropped in the catch below.
                if (!js.getString("md5").equals(md5)) {
                    // downZip does blocking network I/O, so it runs on a new thread instead of the
                    // callback's thread; js is effectively final, so the lambda can read it.
                    new Thread(() -> {
                        try {
                            downZip(js.getString("url"), 10, js.getString("md5"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }).start();
                }
            } catch (JSONException e) {
                return;
            }
        } else if (whatRequest == WhatRequest.WHAT_LINE) {
            try {
                File dir = ApplicationLoader.applicationContext.getFilesDir();
                PackageInfo packageInfo = HttpsUtils.getPackageInfo();
                // The file sits in a per-versionName folder, so each installed app version keeps
                // its own copy of xianlu.txt.
                File versionDir = new File(dir + "/" + packageInfo.versionName);
                if (!versionDir.exists()) {
                    versionDir.mkdir();
                }
                String fileName = versionDir + "/xianlu.txt";/* 输入文件名 */
                File file = new File(fileName);
                if (!file.exists()) {
                    file.createNewFile();
                }
                // FileOutputStream truncates the existing file, so the whole response text
                // replaces the previous line list; getBytes() uses the platform default charset.
                FileOutputStream fileOut = new FileOutputStream(file);
                fileOut.write(result.getBytes());
                fileOut.close();
            } catch (Exception e1) {}
        } else if (whatRequest == WhatRequest.WHAT_UPGRADE) {
            super.requestSuccess(whatRequest, result);
        }
    }

    @Override
    public void requestFailed(int whatRequest, String error) {
        if (whatRequest == WhatRequest.WHAT_ROUTE)
            return;
        if (whatRequest == WhatRequest.WHAT_ZIPLINE) {
            // When the zip check fails, this falls back to fetching the plain line file. The same
            // path runs when downZip itself throws an IOException. Failures with other codes,
            // WHAT_LINE and WHAT_UPGRADE included, are not forwarded to AbsUpgrade.requestFailed.
            lineRequest(WhatRequest.WHAT_LINE);
        }
    }

    private void downZip(String zipurl, int timeout, String md5) {
        int readedBytes = 0;
        byte[] downLoadBuffer = new byte[1024];
        ZipEntry zipEntry = null;
        ZipInputStream zipIn = null;

        try {
            URL downloadUrl = new URL(zipurl);
            URLConnection connection = downloadUrl.openConnection();
            // The timeout is in seconds, so the caller's 10 becomes 10000 ms for both the connect
            // and the read limit.
            connection.setConnectTimeout(timeout * 1000);
            connection.setReadTimeout(timeout * 1000);
            zipIn = new ZipInputStream(connection.getInputStream());
            while ((zipEntry = zipIn.getNextEntry()) != null) {
                if (!zipEntry.isDirectory()) {
                    File dir = ApplicationLoader.applicationContext.getFilesDir();
                    PackageInfo packageInfo = HttpsUtils.getPackageInfo();
                    File versionDir = new File(dir + "/" + packageInfo.versionName);
                    if (!versionDir.exists()) {
                        versionDir.mkdir();
                    }
                    String fileName = versionDir + "/xianlu.txt";/* create path var */
                    File file = new File(fileName);
                    // Every non-directory entry is written over the same xianlu.txt; with several
                    // entries, the last one written is what remains.
                    file.createNewFile();

                    try (FileOutputStream fileOut = new FileOutputStream(file)) {
                        // Reads 1024 bytes at a time until the current entry is exhausted; read
                        // returns -1 at the entry's end, which ends the loop.
                        while ((readedBytes = zipIn.read(downLoadBuffer)) > 0) {
                            fileOut.write(downLoadBuffer, 0, readedBytes);
                        }
                    }

                }
                zipIn.closeEntry();
                SharedPreferences sharedPreferences = ApplicationController.getMainSettings();
                // The md5 is saved only after an entry has been read through, so an IOException
                // earlier leaves the old md5 stored, and the next check downloads again. This
                // block and the hook run once per entry, directory entries included.
                sharedPreferences.edit().putString("key.linemd5", md5).commit();
                lineZipDownComplete();
            }   //  开始读取下一个zip文件

            zipIn.close();
        } catch (IOException e) {
            // This runs on the download thread, so the fallback WHAT_LINE request is also started
            // from that thread.
            requestFailed(WhatRequest.WHAT_ZIPLINE, "线路压缩包下载失败");
        } finally {
            try {
                if (zipIn != null) zipIn.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Empty hook for subclasses. It is called from the download thread, so any UI work in an
     * override has to be moved to the main thread.
     */
    protected void lineZipDownComplete() {

    }
}
