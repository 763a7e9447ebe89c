// Stand-in for the Yandex Mobile Ads LevelPlay (ironSource) mediation adapter (not served):
// makes the mediation error of a LevelPlay load failure.
package com.yandex.mobile.ads.mediation.ironsource;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

public class LevelPlayErrorFactory {
    public MediatedAdRequestError create(int code, String message) {
        return new MediatedAdRequestError(code, "LevelPlay: " + message);
    }
}
