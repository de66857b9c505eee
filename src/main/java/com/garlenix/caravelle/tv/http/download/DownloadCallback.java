/*
 * Adapts NoHttp's DownloadListener so that a subclass has to implement only onException. The
 * start, progress, finish and cancel events are empty hooks to override when needed.
 */
package com.garlenix.caravelle.tv.http.download;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.download.DownloadListener;

/**
 * Download listener that hands errors on as a message; the other events do nothing unless overridden.
 */
public abstract class DownloadCallback implements DownloadListener {

    public abstract void onException(String message);

    @Override
    public void onDownloadError(int what, Exception exception) {
        // An exception can carry no message; toString then gives at least the class name, so
        // onException never receives null.
        String message = exception.getMessage();
        onException(message != null ? message : exception.toString());
    }

    @Override
    public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
    }

    @Override
    public void onProgress(int what, int progress, long fileCount, long speed) {
    }

    @Override
    public void onFinish(int what, String filePath) {
    }

    @Override
    public void onCancel(int what) {
    }
}
