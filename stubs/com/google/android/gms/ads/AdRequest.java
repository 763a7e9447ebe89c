// Stand-in for Google Mobile Ads (play-services-ads, which needs Google Play services): the parameters of an ad
// request; the callers set none.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
