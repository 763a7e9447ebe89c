// Stand-in for the Yandex Mobile Ads LevelPlay (ironSource) mediation adapter (not served):
// a prefetch in progress, holding its listener and config.
package com.yandex.mobile.ads.mediation.ironsource;

import com.monetization.ads.mediation.base.prefetch.MediatedAdapterPrefetchListener;

public class LevelPlayPrefetchTask {
    private final MediatedAdapterPrefetchListener listener;
    private final LevelPlayPrefetchConfig config;

    public LevelPlayPrefetchTask(MediatedAdapterPrefetchListener listener, LevelPlayPrefetchConfig config) {
        this.listener = listener;
        this.config = config;
    }

}
