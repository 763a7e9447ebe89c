// Stand-in for the Yandex Mobile Ads mediation API (not served): the texts of a mediated native ad, a plain value object.
package com.monetization.ads.mediation.nativeads;

public final class MediatedNativeAdAssets {
    private final String title;
    private final String body;
    private final String callToAction;

    public MediatedNativeAdAssets(String title, String body, String callToAction) {
        this.title = title;
        this.body = body;
        this.callToAction = callToAction;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }
}
