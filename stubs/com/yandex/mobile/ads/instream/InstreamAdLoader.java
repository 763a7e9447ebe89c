// Stand-in for the Yandex Mobile Ads instream SDK (not served): loads, on the main thread, an instream ad whose one video
// is the ad clip of the stand-in ad server (https://<ctv.yandex.ads.domain>/media/ad.mp4, the backend stand-in here),
// or none for a page id that the stand-ins list as unfilled (adnetworks.PlainAd).
package com.yandex.mobile.ads.instream;

import android.content.Context;

import com.yandex.mobile.ads.video.playback.model.MediaFile;

import adnetworks.PlainAd;

public final class InstreamAdLoader {
    private InstreamAdLoadListener listener;

    public InstreamAdLoader(Context context) {
    }

    public void setInstreamAdLoadListener(InstreamAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadInstreamAd(Context context, InstreamAdRequestConfiguration configuration) {
        final InstreamAdLoadListener target = listener;
        String clip = "https://" + System.getProperty("ctv.yandex.ads.domain", "ads.media.example") + "/media/ad.mp4";
        MediaFile mediaFile = () -> clip;
        PlainAd.answer(configuration.getPageId(), () -> target.onInstreamAdLoaded(new InstreamAd(() -> mediaFile)),
                () -> target.onInstreamAdFailedToLoad("No ad for " + configuration.getPageId()));
    }
}
