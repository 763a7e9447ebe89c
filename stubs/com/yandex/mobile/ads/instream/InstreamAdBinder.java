// Stand-in for the Yandex Mobile Ads instream SDK (not served): binds an instream ad to its ad player, content player and
// view. Bound, it plays the ad's video on the ad player: prepareAd, playAd once prepared, and once the player reports the
// video completed (or failed) the ad's listener hears that the ad completed (or its error).
package com.yandex.mobile.ads.instream;

import android.content.Context;

import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayer;
import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayerListener;
import com.yandex.mobile.ads.instream.player.ad.InstreamAdView;
import com.yandex.mobile.ads.instream.player.ad.error.InstreamAdPlayerError;
import com.yandex.mobile.ads.instream.player.content.VideoPlayer;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

public final class InstreamAdBinder implements InstreamAdPlayerListener {
    private final InstreamAd instreamAd;
    private final InstreamAdPlayer adPlayer;
    private final VideoPlayer videoPlayer;
    private InstreamAdListener listener;
    private InstreamAdView adView;
    private boolean played;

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
        adPlayer.setInstreamAdPlayerListener(this);
        adPlayer.prepareAd(instreamAd.videoAd);
    }

    public void unbind() {
        adView = null;
        adPlayer.setInstreamAdPlayerListener(null);
    }

    @Override
    public void onAdPrepared(VideoAd videoAd) {
        if (!played) {
            played = true;
            adPlayer.playAd(videoAd);
        }
    }

    @Override
    public void onAdStarted(VideoAd videoAd) {
    }

    @Override
    public void onAdPaused(VideoAd videoAd) {
    }

    @Override
    public void onAdResumed(VideoAd videoAd) {
    }

    @Override
    public void onAdCompleted(VideoAd videoAd) {
        if (listener != null) {
            listener.onInstreamAdCompleted();
        }
    }

    @Override
    public void onAdStopped(VideoAd videoAd) {
    }

    @Override
    public void onError(VideoAd videoAd, InstreamAdPlayerError error) {
        if (listener != null) {
            listener.onError(String.valueOf(error.getMessage()));
        }
    }
}
