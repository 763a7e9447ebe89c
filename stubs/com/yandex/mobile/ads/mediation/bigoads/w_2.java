// Stand-in for Yandex's Bigo Ads adapter (not served): loads a interstitial ad, named as the app uses it.
package com.yandex.mobile.ads.mediation.bigoads;

import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.InterstitialAdRequest;

public class w_2 {
    public static void a(InterstitialAdLoader loader, InterstitialAdRequest request) {
        loader.loadAd(request);
    }
}
