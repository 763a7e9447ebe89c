// Stand-in for the Yandex Mobile Ads SDK (not served): a loaded interstitial; show puts its plain ad (adnetworks.PlainAd)
// over the activity.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

import adnetworks.PlainAd;

public final class InterstitialAd {
    private InterstitialAdEventListener listener;

    InterstitialAd() {
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        PlainAd.showOver(activity, () -> listener.onAdShown(), () -> listener.onAdClicked(), () -> listener.onAdDismissed());
    }
}
