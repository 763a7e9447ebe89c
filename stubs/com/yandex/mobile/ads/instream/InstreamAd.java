// Stand-in for the Yandex Mobile Ads instream SDK (not served): a loaded instream ad, one video ad.
package com.yandex.mobile.ads.instream;

import com.yandex.mobile.ads.video.playback.model.VideoAd;

public final class InstreamAd {
    final VideoAd videoAd;

    InstreamAd(VideoAd videoAd) {
        this.videoAd = videoAd;
    }
}
