// Stand-in for the Yandex Mobile Ads mediation API (not served): an adapter that can prefetch ads.
package com.monetization.ads.mediation.base.prefetch;

import android.content.Context;

import java.util.Map;

public interface MediatedAdapterPrefetcher {
    void prefetchAd(Context context, Map<String, String> extras, MediatedAdapterPrefetchListener listener);
}
