// Stand-in for the Yandex Mobile Ads LevelPlay (ironSource) mediation adapter (not served):
// makes the mediated native ad that the host gets from its assets.
package com.yandex.mobile.ads.mediation.ironsource;

import com.monetization.ads.mediation.nativeads.MediatedNativeAd;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets;

public class LevelPlayMediatedNativeAdFactory {
    public MediatedNativeAd create(MediatedNativeAdAssets assets) {
        return new MediatedNativeAd(assets);
    }
}
