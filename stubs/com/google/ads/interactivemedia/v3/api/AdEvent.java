package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the IMA SDK's AdEvent: something that happened to a playing ad. The stand-in ads
 * manager never plays one, so none is ever sent.
 */
public class AdEvent {
    public interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }
}
