package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the IMA SDK's AdsManager, which plays loaded ads. The stand-in loader never loads
 * an ad, so no AdsManager is ever handed out; destroy is all a holder can call.
 */
public class AdsManager {
    private boolean destroyed;

    AdsManager() {
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
