// Stand-in for LevelPlay's (ironSource's) native ad (not served), as the Yandex Mobile Ads LevelPlay mediation
// adapter holds it: the plain native ad of its unit, a title, a body and "Реклама" as its call to action.
package com.yandex.mobile.ads.mediation.ironsource;

public class LevelPlayNativeAd {
    private final String unit;

    public LevelPlayNativeAd(String unit) {
        this.unit = unit;
    }

    public String getTitle() {
        return "LevelPlay";
    }

    public String getBody() {
        return "A plain native ad of unit " + unit;
    }

    public String getCallToAction() {
        return "Реклама";
    }
}
