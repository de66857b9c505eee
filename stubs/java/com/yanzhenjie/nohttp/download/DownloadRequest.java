// Stand-in for the NoHttp library used by this project: a download of one url into folder/fileName.
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.RequestMethod;

public class DownloadRequest extends BasicRequest {
    final String folder;
    final String fileName;
    final boolean isRange;
    final boolean isDeleteOld;

    /**
     * isRange: go on from the bytes an earlier try left behind; isDeleteOld: replace a file already there
     * (otherwise that file counts as the finished download).
     */
    public DownloadRequest(String url, RequestMethod method, String folder, String fileName, boolean isRange, boolean isDeleteOld) {
        super(url, method);
        this.folder = folder;
        this.fileName = fileName;
        this.isRange = isRange;
        this.isDeleteOld = isDeleteOld;
    }
}
