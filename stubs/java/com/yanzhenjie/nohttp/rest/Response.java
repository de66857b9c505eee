// Stand-in for the NoHttp library used by this project: the HTTP status code and body of a finished request.
package com.yanzhenjie.nohttp.rest;

public class Response<T> {
    private final int responseCode;
    private final T result;

    Response(int responseCode, T result) {
        this.responseCode = responseCode;
        this.result = result;
    }

    /**
     * The HTTP status code, or -1 when no answer came.
     */
    public int responseCode() {
        return responseCode;
    }

    public T get() {
        return result;
    }
}
