// Stand-in for the Yandex Mobile Ads LevelPlay (ironSource) mediation adapter (not served):
// makes the mediation assets of a loaded LevelPlay native ad from its texts.
package com.yandex.mobile.ads.mediation.ironsource;

import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets;

public class LevelPlayAssetsCreator {
    public MediatedNativeAdAssets create(LevelPlayNativeAd ad) {
        return new MediatedNativeAdAssets(ad.getTitle(), ad.getBody(), ad.getCallToAction());
    }
}
