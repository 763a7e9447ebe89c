// Stand-in for the Yandex Mobile Ads instream SDK (not served): the ad player an instream ad is played with.
package com.yandex.mobile.ads.instream.player.ad;

import com.yandex.mobile.ads.video.playback.model.VideoAd;

public interface InstreamAdPlayer {
    boolean isPlayingAd(VideoAd videoAd);

    void playAd(VideoAd videoAd);

    void pauseAd(VideoAd videoAd);

    void resumeAd(VideoAd videoAd);

    void stopAd(VideoAd videoAd);

    float getVolume(VideoAd videoAd);

    long getAdDuration(VideoAd videoAd);

    long getAdPosition(VideoAd videoAd);

    void prepareAd(VideoAd videoAd);

    void setVolume(VideoAd videoAd, float volume);

    void releaseAd(VideoAd videoAd);

    void skipAd(VideoAd videoAd);

    void setInstreamAdPlayerListener(InstreamAdPlayerListener listener);
}
