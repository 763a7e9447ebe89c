// Stand-in for the Smaato SDK (not served): the listener of an interstitial ad's events.
package com.smaato.sdk.interstitial;

public interface EventListener {
    void onAdError(InterstitialAd ad, InterstitialError error);
}
