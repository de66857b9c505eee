package com.garlenix.caravelle.tv;

import com.garlenix.caravelle.tv.IShadowsocksServiceCallback;

interface IShadowsocksService {
    int getState();

    void use(in int profileId);

    void registerCallback(IShadowsocksServiceCallback cb);

    void unregisterCallback(IShadowsocksServiceCallback cb);
}
