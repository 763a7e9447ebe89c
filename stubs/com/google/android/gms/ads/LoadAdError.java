// Stand-in for Google Mobile Ads (play-services-ads, which needs Google Play services): why an ad request got no ad.
package com.google.android.gms.ads;

public final class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
