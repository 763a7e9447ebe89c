// Stand-in for the Yandex Mobile Ads LevelPlay (ironSource) mediation adapter (not served):
// a prefetch in progress, holding its listener and config, that tells the listener its load's result.
package com.yandex.mobile.ads.mediation.ironsource;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.prefetch.MediatedAdapterPrefetchListener;

public class LevelPlayPrefetchTask {
    private final MediatedAdapterPrefetchListener listener;
    private final LevelPlayPrefetchConfig config;

    public LevelPlayPrefetchTask(MediatedAdapterPrefetchListener listener, LevelPlayPrefetchConfig config) {
        this.listener = listener;
        this.config = config;
    }

    public void onLoaded(MediatedAdapterInfo adapterInfo) {
        listener.onPrefetched(adapterInfo);
    }

    public void onFailed(MediatedAdRequestError error) {
        listener.onPrefetchFailed(error);
    }
}
