// Stand-in for the Yandex Mobile Ads mediation API (not served): why an adapter's ad request failed, a plain value object.
package com.monetization.ads.mediation.base;

public final class MediatedAdRequestError {
    private final int code;
    private final String description;

    public MediatedAdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
