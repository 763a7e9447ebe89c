// Stand-in for the Yandex Mobile Ads instream SDK (not served): told whether an instream ad request got an ad.
package com.yandex.mobile.ads.instream;

public interface InstreamAdLoadListener {
    void onInstreamAdLoaded(InstreamAd instreamAd);

    void onInstreamAdFailedToLoad(String reason);
}
