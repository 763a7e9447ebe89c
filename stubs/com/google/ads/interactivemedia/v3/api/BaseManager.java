package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the IMA SDK's BaseManager: the listeners and play controls of loaded ads.
 */
public interface BaseManager {
    void addAdEventListener(AdEvent.AdEventListener listener);

    void removeAdEventListener(AdEvent.AdEventListener listener);

    void addAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void removeAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void start();

    void resume();
}
