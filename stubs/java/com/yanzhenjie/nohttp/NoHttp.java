// Stand-in for the NoHttp library used by this project: makes the request and download queues.
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.rest.RequestQueue;

public class NoHttp {

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }

    public static DownloadQueue newDownloadQueue() {
        return new DownloadQueue();
    }
}
