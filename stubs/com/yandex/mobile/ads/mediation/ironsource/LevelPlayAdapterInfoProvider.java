// Stand-in for the Yandex Mobile Ads LevelPlay (ironSource) mediation adapter (not served):
// describes the adapter and the LevelPlay SDK it drives.
package com.yandex.mobile.ads.mediation.ironsource;

import com.monetization.ads.mediation.base.MediatedAdapterInfo;

public class LevelPlayAdapterInfoProvider {
    public MediatedAdapterInfo getAdapterInfo() {
        return new MediatedAdapterInfo.Builder().setAdapterVersion("8.7.0.0").setNetworkName("levelplay")
                .setNetworkSdkVersion("8.7.0.0").build();
    }
}
