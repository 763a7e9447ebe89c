// Stand-in for Google Mobile Ads (play-services-ads, which needs Google Play services): an interstitial. load gets the
// plain ad (adnetworks.PlainAd) of the unit, or none for a unit the stand-ins list as unfilled, on the main thread; show
// puts it over the activity.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import adnetworks.PlainAd;

public final class InterstitialAd {
    private FullScreenContentCallback callback;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        PlainAd.answer(adUnitId, () -> loadCallback.onAdLoaded(new InterstitialAd()),
                () -> loadCallback.onAdFailedToLoad(new LoadAdError("No ad for " + adUnitId)));
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        PlainAd.showOver(activity, callback::onAdShowedFullScreenContent, callback::onAdClicked,
                callback::onAdDismissedFullScreenContent);
    }
}
