// Stand-in for the Yandex Mobile Ads LevelPlay (ironSource) mediation adapter (not served):
// a native ad listener that ignores every callback.
package com.yandex.mobile.ads.mediation.ironsource;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.nativeads.MediatedNativeAd;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener;

public class LevelPlayEmptyNativeAdListener implements MediatedNativeAdapterListener {
    @Override
    public void onAdLoaded(MediatedNativeAd ad) {
    }

    @Override
    public void onAdFailedToLoad(MediatedAdRequestError error) {
    }
}
