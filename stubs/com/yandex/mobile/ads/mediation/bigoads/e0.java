// Stand-in for Yandex's Bigo Ads adapter (not served): loads a rewarded video ad, named as the app uses it.
package com.yandex.mobile.ads.mediation.bigoads;

import sg.bigo.ads.api.RewardVideoAdLoader;
import sg.bigo.ads.api.RewardVideoAdRequest;

public class e0 {
    public static void a(RewardVideoAdLoader loader, RewardVideoAdRequest request) {
        loader.loadAd(request);
    }
}
