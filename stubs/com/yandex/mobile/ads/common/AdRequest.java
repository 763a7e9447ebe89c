// Stand-in for the Yandex Mobile Ads SDK (not served): the parameters of an ad request; the callers set none.
package com.yandex.mobile.ads.common;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
