// Stand-in for the NoHttp library used by this project: download callbacks, all on the main thread.
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.Headers;

/**
 * onStart, then onProgress any number of times, then one of onFinish, onCancel or onDownloadError.
 */
public interface DownloadListener {

    void onDownloadError(int what, Exception exception);

    /**
     * rangeSize is the number of bytes kept from an earlier try; allCount is the whole file's size, 0 when unknown.
     */
    void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount);

    /**
     * progress in percent, fileCount the bytes on disk so far, speed in bytes per second.
     */
    void onProgress(int what, int progress, long fileCount, long speed);

    void onFinish(int what, String filePath);

    void onCancel(int what);
}
