package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the IMA SDK's AdErrorEvent: carries the AdError of a failed ad request.
 */
public class AdErrorEvent {
    public interface AdErrorListener {
        void onAdError(AdErrorEvent adErrorEvent);
    }

    private final AdError error;

    public AdErrorEvent(AdError error) {
        this.error = error;
    }

    public AdError getError() {
        return error;
    }
}
