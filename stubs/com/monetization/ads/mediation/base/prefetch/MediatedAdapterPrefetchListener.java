// Stand-in for the Yandex Mobile Ads mediation API (not served): told about a prefetch.
package com.monetization.ads.mediation.base.prefetch;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;

public interface MediatedAdapterPrefetchListener {
    /** The adapter described by adapterInfo holds a prefetched ad. */
    void onPrefetched(MediatedAdapterInfo adapterInfo);

    void onPrefetchFailed(MediatedAdRequestError error);
}
