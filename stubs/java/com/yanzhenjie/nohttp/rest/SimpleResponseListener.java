// Stand-in for the NoHttp library used by this project: request callbacks, all on the main thread.
package com.yanzhenjie.nohttp.rest;

/**
 * Called in this order: onStart, then onSucceed (any HTTP answer) or onFailed (no answer), then onFinish.
 */
public abstract class SimpleResponseListener<T> {

    public void onStart(int what) {
    }

    public void onSucceed(int what, Response<T> response) {
    }

    public void onFailed(int what, Response<T> response) {
    }

    public void onFinish(int what) {
    }
}
