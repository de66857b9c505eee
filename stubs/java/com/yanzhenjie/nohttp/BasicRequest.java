// Stand-in for the NoHttp library used by this project: what every request holds (url, headers, timeouts, cancel sign).
package com.yanzhenjie.nohttp;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BasicRequest {
    private final String url;
    private final RequestMethod method;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private int connectTimeout = 10000;
    private int readTimeout = 10000;
    private Object cancelSign;
    private volatile boolean canceled;
    private volatile HttpURLConnection connection;

    public BasicRequest(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setCancelSign(Object sign) {
        this.cancelSign = sign;
    }

    public Object getCancelSign() {
        return cancelSign;
    }

    /**
     * Marks the request cancelled and closes its connection, so a blocked read ends at once.
     */
    public void cancel() {
        canceled = true;
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * A connection set up with this request's method, timeouts and headers; not yet connected.
     */
    public HttpURLConnection openConnection() throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method.name());
        c.setConnectTimeout(connectTimeout);
        c.setReadTimeout(readTimeout);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            c.setRequestProperty(header.getKey(), header.getValue());
        }
        connection = c;
        return c;
    }
}
