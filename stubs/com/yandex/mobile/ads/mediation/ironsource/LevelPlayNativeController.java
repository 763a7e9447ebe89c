// Stand-in for the Yandex Mobile Ads LevelPlay (ironSource) mediation adapter's native ad loads (not served), with
// LevelPlay's part of them: a unit gets its plain native ad, or none when the stand-ins list it as unfilled
// (adnetworks.PlainAd) or the server extras name no unit; the listener hears on the main thread.
package com.yandex.mobile.ads.mediation.ironsource;

import java.util.Map;

import adnetworks.PlainAd;

public class LevelPlayNativeController {
    private static final int NO_FILL = 1;

    public interface Listener {
        void onAdLoaded(LevelPlayNativeAd ad);

        void onAdLoadFailed(int code, String message);
    }

    /** Loads a native ad of the unit that the server extras name and returns it; the listener hears whether it loaded. */
    public LevelPlayNativeAd loadAd(Map<String, String> serverExtras, Listener listener) {
        String unit = serverExtras.get("ad_unit_id");
        LevelPlayNativeAd ad = new LevelPlayNativeAd(unit);
        Runnable noAd = () -> listener.onAdLoadFailed(NO_FILL, "no ad for unit " + unit);
        if (unit == null) {
            PlainAd.post(noAd);
        } else {
            PlainAd.answer(unit, () -> listener.onAdLoaded(ad), noAd);
        }
        return ad;
    }
}
