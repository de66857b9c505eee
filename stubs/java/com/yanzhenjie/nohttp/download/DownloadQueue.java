// Stand-in for the NoHttp library used by this project: runs downloads on worker threads, reports on the main thread.
package com.yanzhenjie.nohttp.download;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.Headers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadQueue {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<DownloadRequest> requests = new CopyOnWriteArrayList<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "DownloadQueue");
        thread.setDaemon(true);
        return thread;
    });

    public void add(final int what, final DownloadRequest request, final DownloadListener listener) {
        requests.add(request);
        executor.execute(() -> {
            try {
                download(what, request, listener);
            } catch (Exception e) {
                if (request.isCanceled()) {
                    handler.post(() -> listener.onCancel(what));
                } else {
                    handler.post(() -> listener.onDownloadError(what, e));
                }
            } finally {
                requests.remove(request);
            }
        });
    }

    /**
     * Cancels every waiting or running download signed with sign.
     */
    public void cancelBySign(Object sign) {
        for (DownloadRequest request : requests) {
            if (sign != null && sign.equals(request.getCancelSign())) {
                request.cancel();
            }
        }
    }

    /**
     * Bytes go to fileName + ".part" first, which is renamed to fileName once complete.
     */
    private void download(final int what, DownloadRequest request, final DownloadListener listener) throws IOException {
        if (request.isCanceled()) {
            handler.post(() -> listener.onCancel(what));
            return;
        }
        final File file = new File(request.folder, request.fileName);
        File part = new File(request.folder, request.fileName + ".part");
        new File(request.folder).mkdirs();
        if (file.exists()) {
            if (!request.isDeleteOld) {
                handler.post(() -> listener.onFinish(what, file.getAbsolutePath()));
                return;
            }
            file.delete();
        }
        long range = request.isRange && part.exists() ? part.length() : 0;
        HttpURLConnection connection = request.openConnection();
        if (range > 0) {
            connection.setRequestProperty("Range", "bytes=" + range + "-");
        }
        try {
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + connection.getURL());
            }
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                range = 0;
            }
            long length = connection.getContentLengthLong();
            final long allCount = length < 0 ? 0 : range + length;
            final long rangeSize = range;
            final Headers headers = new Headers(connection.getHeaderFields());
            handler.post(() -> listener.onStart(what, rangeSize > 0, rangeSize, headers, allCount));

            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(part, range > 0);
            long count = range;
            long startTime = System.nanoTime();
            long lastTime = 0;
            int lastProgress = -1;
            try {
                byte[] buffer = new byte[8192];
                int n;
                while (!request.isCanceled() && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    count += n;
                    long now = System.nanoTime();
                    final int progress = allCount > 0 ? (int) (count * 100 / allCount) : 0;
                    if (progress != lastProgress || now - lastTime >= 1000000000L) {
                        final long fileCount = count;
                        final long speed = (count - range) * 1000000000L / Math.max(now - startTime, 1);
                        handler.post(() -> listener.onProgress(what, progress, fileCount, speed));
                        lastProgress = progress;
                        lastTime = now;
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (request.isCanceled()) {
                handler.post(() -> listener.onCancel(what));
                return;
            }
            if (allCount > 0 && count < allCount) {
                throw new IOException("Download ended at " + count + " of " + allCount + " bytes");
            }
            if (!part.renameTo(file)) {
                throw new IOException("Cannot write " + file);
            }
            handler.post(() -> listener.onFinish(what, file.getAbsolutePath()));
        } finally {
            connection.disconnect();
        }
    }
}
