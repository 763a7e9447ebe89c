// Stand-in for the Yandex Mobile Ads instream SDK (not served): a media file of a video ad.
package com.yandex.mobile.ads.video.playback.model;

public interface MediaFile {
    String getUrl();
}
