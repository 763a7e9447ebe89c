// Stand-in for the Yandex Mobile Ads LevelPlay (ironSource) mediation adapter (not served): initializes LevelPlay
// once, with the app key that the server extras name. LevelPlay is not served, so it keeps that key only.
package com.yandex.mobile.ads.mediation.ironsource;

import android.content.Context;

import java.util.Map;

public class LevelPlayInitializer {
    private String appKey;

    public synchronized void initialize(Context context, Map<String, String> serverExtras) {
        if (appKey == null) {
            appKey = serverExtras.get("app_key");
        }
    }
}
