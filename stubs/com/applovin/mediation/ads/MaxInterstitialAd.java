// Stand-in for the AppLovin MAX SDK (not served): an interstitial of one ad unit. loadAd gets the plain ad
// (adnetworks.PlainAd), or none for a unit the stand-ins list as unfilled; showAd puts it over the activity. The listener
// hears on the main thread.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

import adnetworks.PlainAd;

public final class MaxInterstitialAd implements MaxAd {
    private final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        PlainAd.answer(adUnitId, () -> listener.onAdLoaded(this), () -> listener.onAdLoadFailed(adUnitId, () -> "No ad for " + adUnitId));
    }

    public void showAd() {
        PlainAd.showOver(activity, () -> listener.onAdDisplayed(this), () -> listener.onAdClicked(this),
                () -> listener.onAdHidden(this));
    }
}
