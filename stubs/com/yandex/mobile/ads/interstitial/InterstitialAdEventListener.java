// Stand-in for the Yandex Mobile Ads SDK (not served): hears what happens to a shown interstitial.
package com.yandex.mobile.ads.interstitial;

public interface InterstitialAdEventListener {
    void onAdShown();

    void onAdClicked();

    void onAdDismissed();
}
