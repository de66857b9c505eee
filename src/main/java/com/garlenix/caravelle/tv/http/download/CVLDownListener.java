/*
 * Callbacks CVLDownHttp fires for one download; setProgress receives the percentage and a speed
 * such as "1.50M/S".
 */
package com.garlenix.caravelle.tv.http.download;

public interface CVLDownListener {
        void onStart();

        void setProgress(int rate, String netWorkSpeed);

        void onFinish();

        void onError(String msg);

        void onCancel();
    }
