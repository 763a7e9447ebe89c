// Stand-in for Yandex's Bigo Ads adapter (not served): loads a native ad, named as the app uses it.
package com.yandex.mobile.ads.mediation.bigoads;

import sg.bigo.ads.api.NativeAdLoader;
import sg.bigo.ads.api.NativeAdRequest;

public class a0 {
    public static void a(NativeAdLoader loader, NativeAdRequest request) {
        loader.loadAd(request);
    }
}
