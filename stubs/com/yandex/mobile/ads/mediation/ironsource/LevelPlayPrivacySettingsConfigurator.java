// Stand-in for the Yandex Mobile Ads LevelPlay (ironSource) mediation adapter (not served): gives LevelPlay the
// user's consent that the host's local extras carry. LevelPlay is not served, so it keeps the consent only.
package com.yandex.mobile.ads.mediation.ironsource;

import java.util.Map;

public class LevelPlayPrivacySettingsConfigurator {
    private Boolean userConsent;

    public void configure(Map<String, Object> localExtras) {
        Object consent = localExtras.get("user_consent");
        if (consent instanceof Boolean) {
            userConsent = (Boolean) consent;
        }
    }
}
