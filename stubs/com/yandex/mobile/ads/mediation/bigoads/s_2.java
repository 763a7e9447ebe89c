// Stand-in for Yandex's Bigo Ads adapter (not served): loads a banner ad, named as the app uses it.
package com.yandex.mobile.ads.mediation.bigoads;

import sg.bigo.ads.api.BannerAdLoader;
import sg.bigo.ads.api.BannerAdRequest;

public class s_2 {
    public static void a(BannerAdLoader loader, BannerAdRequest request) {
        loader.loadAd(request);
    }
}
