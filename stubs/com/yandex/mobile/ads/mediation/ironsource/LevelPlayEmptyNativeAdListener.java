// Stand-in for the Yandex Mobile Ads LevelPlay (ironSource) mediation adapter (not served):
// a native ad listener that ignores every callback.
package com.yandex.mobile.ads.mediation.ironsource;

import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener;

public class LevelPlayEmptyNativeAdListener implements MediatedNativeAdapterListener {
}
