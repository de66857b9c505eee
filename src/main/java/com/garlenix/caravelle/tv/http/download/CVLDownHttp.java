/*
 * Wraps one NoHttp DownloadRequest for a CVLDownModel, hands it to CVLDown and relays its
 * callbacks to a CVLDownListener. tryDownload works as a toggle. With no request held, it builds
 * one and starts it. While a request is held, a second call cancels it instead. The field is
 * cleared on error, finish or cancel, so the next call starts a fresh download. setDownListener
 * must come before tryDownload, because every callback calls the listener without a null check.
 */
package com.garlenix.caravelle.tv.http.download;

import android.os.Environment;
import android.text.TextUtils;

import com.garlenix.caravelle.tv.ApplicationLoader;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadRequest;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class CVLDownHttp {
    private CVLDownModel message;
    private DownloadRequest downloadRequest;
    private CVLDownListener downListener;

    public CVLDownHttp(CVLDownModel message) {
        this.message = message;
    }

    public CVLDownHttp setDownListener(CVLDownListener downListener) {
        this.downListener = downListener;
        return this;
    }

    public void tryDownload() {
        if (downloadRequest != null) {
            downloadRequest.cancel();
        } else {
            downloadDir(message.downType);
            downloadRequest = new DownloadRequest(message.downUrl, RequestMethod.GET, testDir(), fileName(), true, true);
            // The sign is this object, so destroy can cancel exactly this download through
            // cancelBySign(this).
            downloadRequest.setCancelSign(CVLDownHttp.this);
            CVLDown.getInstance().download(0, downloadRequest, new DownloadCallback() {
                @Override
                public void onException(String failure) {
                    downListener.onError(failure);
                    // Dropping the request here lets the next tryDownload build a new one rather
                    // than cancel.
                    downloadRequest = null;
                }

                @Override
                public void onStart(int what, boolean resume, long preLen, Headers header, long allCount) {
                    downListener.onStart();
                }

                @Override
                public void onProgress(int what, int progress, long fileCount, long speed) {
                    // Speed is divided by 1024 twice and rounded half up to two places. For
                    // example, 1572864 gives 1.5, which is sent as "1.50M/S".
                    BigDecimal sp = new BigDecimal(speed / 1024.0 / 1024.0);
                    String spe = sp.setScale(2, RoundingMode.HALF_UP).toPlainString();
                    String speed2 = String.format("%1$sM/S", spe);
                    downListener.setProgress(progress, speed2);
                }

                @Override
                public void onFinish(int what, String filePath) {
                    downListener.onFinish();
                    // Cleared on finish as well, so calling tryDownload again downloads the file
                    // anew.
                    downloadRequest = null;
                }

                @Override
                public void onCancel(int what) {
                    downListener.onCancel();
                    downloadRequest = null;
                }
            });
        }
    }

    public void destroy() {
        // Cancels whatever CVLDown still holds under this object's sign; it does not clear
        // downloadRequest itself.
        CVLDown.getInstance().cancelBySign(this);
    }


    /**
     * Maps type 9 to audio, 13 to video and any other value to other, all under the app's internal
     * files folder. It only builds the path string and creates no folder.
     */
    public static String downloadDir(int type) {
        File filesDir = ApplicationLoader.applicationContext.getFilesDir();
        String baseDir = "";
        if (type == 9) {
            //音频
            baseDir = filesDir + File.separator + "audio";
        } else if (type == 13) {
            //视频
            baseDir = filesDir + File.separator + "video";
        } else {
            baseDir = filesDir + File.separator + "other";
        }
        return baseDir;
    }

    public static String testDir() {
        // Downloads are saved to the ocallfiles folder under public DCIM; this method only builds
        // the path.
        File baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        return baseDir + File.separator + "ocallfiles";
    }

    private String fileName() {
        String param = "fileid=";
        String filename = "";
        if (!TextUtils.isEmpty(message.downUrl)) {
            int start = message.downUrl.lastIndexOf(param);
            filename = message.downUrl.substring(start + param.length(), message.downUrl.length());
            // getName keeps only the last path part, so "a/../b.mp4" becomes "b.mp4" and the file
            // stays in the target folder.
            filename = new File(filename).getName();
            if (TextUtils.isEmpty(filename) || ".".equals(filename) || "..".equals(filename)) {
                // An empty name, ".", or "..", and also an empty URL, fall back to the current
                // millis plus ".obj".
                filename = System.currentTimeMillis() + ".obj";
            }
        } else {
            filename = System.currentTimeMillis() + ".obj";
        }
        return filename;
    }
}
