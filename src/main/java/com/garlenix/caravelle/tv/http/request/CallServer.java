/*
 * Lazily made singleton holding one NoHttp request queue. request adds a StringRequest with its
 * what code, and the listener gets that code back with the response.
 */
package com.garlenix.caravelle.tv.http.request;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;

/**
 * Sends every API request through one request queue.
 */
public class CallServer {
    private static CallServer callServer;
    private RequestQueue requestQueue;

    private CallServer() {
        requestQueue = NoHttp.newRequestQueue();
    }

    /**
     * Synchronized so that concurrent first calls share one queue.
     */
    public synchronized static CallServer getInstance() {
        if (callServer == null) {
            callServer = new CallServer();
        }
        return callServer;
    }

    public void request(int what, StringRequest request, SimpleResponseListener<String> listener) {
        requestQueue.add(what, request, listener);
    }
}
