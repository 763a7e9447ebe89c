// Stand-in for the Yandex Mobile Ads mediation API (not served): a native ad that an adapter loaded, with its assets.
package com.monetization.ads.mediation.nativeads;

public final class MediatedNativeAd {
    private final MediatedNativeAdAssets assets;

    public MediatedNativeAd(MediatedNativeAdAssets assets) {
        this.assets = assets;
    }

    public MediatedNativeAdAssets getMediatedNativeAdAssets() {
        return assets;
    }
}
