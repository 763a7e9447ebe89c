// Stand-in for the Yandex Mobile Ads instream SDK (not served): binds an instream ad to its ad player, content player and view; it holds them
// while bound.
package com.yandex.mobile.ads.instream;

import android.content.Context;

import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayer;
import com.yandex.mobile.ads.instream.player.ad.InstreamAdView;
import com.yandex.mobile.ads.instream.player.content.VideoPlayer;

public final class InstreamAdBinder {
    private final InstreamAd instreamAd;
    private final InstreamAdPlayer adPlayer;
    private final VideoPlayer videoPlayer;
    private InstreamAdListener listener;
    private InstreamAdView adView;

    public InstreamAdBinder(Context context, InstreamAd instreamAd, InstreamAdPlayer adPlayer, VideoPlayer videoPlayer) {
        this.instreamAd = instreamAd;
        this.adPlayer = adPlayer;
        this.videoPlayer = videoPlayer;
    }

    public void setInstreamAdListener(InstreamAdListener listener) {
        this.listener = listener;
    }

    public void bind(InstreamAdView adView) {
        this.adView = adView;
    }

    public void unbind() {
        this.adView = null;
    }
}
