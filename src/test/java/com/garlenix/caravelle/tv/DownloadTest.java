/*
 * Tests the download client against the test server and a throttled local server. Each listener
 * callback is recorded in a thread-safe log that the test thread polls with waitFor. The tests
 * check the event order and speed format of a finished download, that a second tryDownload or
 * destroy cancels a running download without it finishing, and that a failed request reports the
 * HTTP status and can be tried again.
 */
package com.garlenix.caravelle.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlenix.caravelle.tv.http.download.CVLDownHttp;
import com.garlenix.caravelle.tv.http.download.CVLDownListener;
import com.garlenix.caravelle.tv.http.download.CVLDownModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class DownloadTest extends AppTest {

    static class Events implements CVLDownListener {
        /**
         * Callbacks arrive on download threads while the test thread reads them, which is why the
         * list is copy-on-write and the fields are volatile.
         */
        final List<String> log = new CopyOnWriteArrayList<>();
        volatile String speed, error;

        public void onStart() {
            log.add("start");
        }

        public void setProgress(int rate, String netWorkSpeed) {
            speed = netWorkSpeed;
            log.add("progress");
        }

        public void onFinish() {
            log.add("finish");
        }

        public void onError(String msg) {
            error = msg;
            log.add("error");
        }

        public void onCancel() {
            log.add("cancel");
        }
    }

    /**
     * Only the URL is set on the model. The first test shows that the fileid query value becomes
     * the saved file's name under CVLDownHttp.testDir().
     */
    private static CVLDownHttp down(String url, Events events) {
        CVLDownModel model = new CVLDownModel();
        model.downUrl = url;
        return new CVLDownHttp(model).setDownListener(events);
    }

    @Test
    public void downloadReportsStartProgressSpeedAndFinish() {
        Events events = new Events();
        down("http://api.service.example/app.apk?fileid=update.apk", events).tryDownload();
        assertTrue(waitFor(() -> events.log.contains("finish")));
        assertEquals("start", events.log.get(0));
        assertEquals("progress", events.log.get(1));
        // For example 1.25M/S: digits, a dot, exactly two decimals, then M/S.
        assertTrue(events.speed, events.speed.matches("\\d+\\.\\d{2}M/S"));
        assertTrue(new File(CVLDownHttp.testDir(), "update.apk").length() > 0);
    }

    @Test
    public void secondTryAndDestroyCancelARunningDownload() throws Exception {
        // Port 0 lets the system choose a free port, which is read back into the URL below.
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.setExecutor(Executors.newCachedThreadPool());
        slow.createContext("/", exchange -> {
            try (OutputStream out = exchange.getResponseBody()) {
                // Announces 1 MiB but sends 1 KiB every 20 ms, about 20 s in all, so the download
                // is still running when the test cancels it.
                exchange.sendResponseHeaders(200, 1 << 20);
                for (int i = 0; i < 1024; i++) {
                    out.write(new byte[1024]);
                    out.flush();
                    Thread.sleep(20);
                }
            } catch (Exception closed) {
                exchange.close();
            }
        });
        slow.start();
        try {
            String url = "http://127.0.0.1:" + slow.getAddress().getPort() + "/file?fileid=slow.bin";
            Events first = new Events();
            CVLDownHttp toggle = down(url, first);
            toggle.tryDownload();
            assertTrue(waitFor(() -> first.log.contains("progress")));
            // A second call on the same running instance cancels it.
            toggle.tryDownload();
            assertTrue(waitFor(() -> first.log.contains("cancel")));

            Events second = new Events();
            CVLDownHttp destroyed = down(url, second);
            destroyed.tryDownload();
            assertTrue(waitFor(() -> second.log.contains("progress")));
            destroyed.destroy();
            assertTrue(waitFor(() -> second.log.contains("cancel")));
            // Neither cancelled download may also report finish.
            assertFalse(first.log.contains("finish") || second.log.contains("finish"));
        } finally {
            slow.stop(0);
        }
    }

    @Test
    public void missingFileReachesOnErrorAndAllowsARetry() {
        Events events = new Events();
        CVLDownHttp http = down("http://api.service.example/missing?fileid=none.bin", events);
        http.tryDownload();
        assertTrue(waitFor(() -> events.error != null));
        assertTrue(events.error, events.error.contains("404"));
        http.tryDownload();
        // Index 1 being "error" means the retry produced a second error instead of cancelling.
        // With no start logged at all, the 404 is reported before onStart.
        assertTrue(waitFor(() -> events.log.lastIndexOf("error") == 1));
        assertFalse(events.log.contains("start") || events.log.contains("cancel"));
    }
}
