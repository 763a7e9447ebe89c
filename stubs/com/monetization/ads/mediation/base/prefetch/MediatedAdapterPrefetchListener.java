// Stand-in for the Yandex Mobile Ads mediation API (not served): told about a prefetch.
package com.monetization.ads.mediation.base.prefetch;

public interface MediatedAdapterPrefetchListener {
}
