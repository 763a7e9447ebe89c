// Stand-in for the Yandex Mobile Ads mediation API (not served): base of a native ad network adapter.
package com.monetization.ads.mediation.nativeads;

import android.content.Context;

import com.monetization.ads.mediation.base.MediatedAdapterInfo;

import java.util.Map;

public abstract class MediatedNativeAdapter {
    public abstract MediatedAdapterInfo getAdapterInfo();

    public abstract void loadAd(Context context, MediatedNativeAdapterListener listener,
                                Map<String, Object> localExtras, Map<String, String> serverExtras);

    public abstract void onInvalidate();
}
