// Stand-in for the myTarget SDK (not served): an interstitial of one slot. load gets the plain ad (adnetworks.PlainAd),
// or none for a slot the stand-ins list as unfilled; show puts it over the activity. The listener hears on the main thread.
package com.my.target.ads;

import android.app.Activity;
import android.content.Context;

import com.my.target.common.models.IAdLoadingError;

import adnetworks.PlainAd;

public final class InterstitialAd {
    public interface InterstitialAdListener {
        void onLoad(InterstitialAd ad);

        void onNoAd(IAdLoadingError reason, InterstitialAd ad);

        void onDisplay(InterstitialAd ad);

        void onClick(InterstitialAd ad);

        void onDismiss(InterstitialAd ad);
    }

    private final int slotId;
    private final Context context;
    private InterstitialAdListener listener;

    public InterstitialAd(int slotId, Context context) {
        this.slotId = slotId;
        this.context = context;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        PlainAd.answer(String.valueOf(slotId), () -> listener.onLoad(this), () -> listener.onNoAd(new IAdLoadingError() {
        }, this));
    }

    public void show() {
        PlainAd.showOver((Activity) context, () -> listener.onDisplay(this), () -> listener.onClick(this),
                () -> listener.onDismiss(this));
    }
}
