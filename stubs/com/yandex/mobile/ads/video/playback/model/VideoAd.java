// Stand-in for the Yandex Mobile Ads instream SDK (not served): a video ad to play.
package com.yandex.mobile.ads.video.playback.model;

public interface VideoAd {
    MediaFile getMediaFile();
}
