// Stand-in for the Yandex Mobile Ads SDK (not served): loads an interstitial, the plain ad (adnetworks.PlainAd) of the
// requested unit, or none for a unit the stand-ins list as unfilled; the listener hears on the main thread.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

import adnetworks.PlainAd;

public final class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        String unit = configuration.getAdUnitId();
        PlainAd.answer(unit, () -> listener.onAdLoaded(new InterstitialAd()),
                () -> listener.onAdFailedToLoad(new AdRequestError(0, "No ad for " + unit)));
    }
}
