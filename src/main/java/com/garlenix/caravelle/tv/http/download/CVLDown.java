/*
 * Lazily made singleton that wraps one NoHttp download queue. The what code a caller passes comes
 * back in each DownloadCallback event. Work can be cancelled by the sign set on the request.
 */
package com.garlenix.caravelle.tv.http.download;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.download.DownloadRequest;

/**
 * Runs every file download through one download queue.
 */
public class CVLDown {
    private static CVLDown cvlDown;
    private DownloadQueue downloadQueue;

    private CVLDown() {
        downloadQueue = NoHttp.newDownloadQueue();
    }

    /**
     * Synchronized so that concurrent first calls still make only one queue.
     */
    public synchronized static CVLDown getInstance() {
        if (cvlDown == null) {
            cvlDown = new CVLDown();
        }
        return cvlDown;
    }

    public void download(int what, DownloadRequest request, DownloadCallback callback) {
        downloadQueue.add(what, request, callback);
    }

    public void cancelBySign(Object sign) {
        downloadQueue.cancelBySign(sign);
    }
}
