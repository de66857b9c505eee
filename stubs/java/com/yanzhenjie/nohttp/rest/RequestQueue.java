// Stand-in for the NoHttp library used by this project: runs requests on worker threads, answers on the main thread.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "RequestQueue");
        thread.setDaemon(true);
        return thread;
    });

    public void add(final int what, final StringRequest request, final SimpleResponseListener<String> listener) {
        executor.execute(() -> {
            if (request.isCanceled()) {
                return;
            }
            handler.post(() -> listener.onStart(what));
            Response<String> response;
            boolean answered;
            try {
                response = execute(request);
                answered = true;
            } catch (Exception e) {
                response = new Response<>(-1, null);
                answered = false;
            }
            final Response<String> result = response;
            final boolean succeed = answered;
            handler.post(() -> {
                if (request.isCanceled()) {
                    return;
                }
                if (succeed) {
                    listener.onSucceed(what, result);
                } else {
                    listener.onFailed(what, result);
                }
                listener.onFinish(what);
            });
        });
    }

    private static Response<String> execute(StringRequest request) throws IOException {
        HttpURLConnection connection = request.openConnection();
        try {
            if (request.body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.contentType);
                OutputStream out = connection.getOutputStream();
                out.write(request.body.getBytes(StandardCharsets.UTF_8));
                out.close();
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
            }
            return new Response<>(code, new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }
}
