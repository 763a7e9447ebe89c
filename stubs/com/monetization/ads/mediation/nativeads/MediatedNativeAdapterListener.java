// Stand-in for the Yandex Mobile Ads mediation API (not served): told about a native ad load.
package com.monetization.ads.mediation.nativeads;

public interface MediatedNativeAdapterListener {
}
