package dat.sdk.library.configurator.data;

/**
 * A stub tag loaded as ads; durationFromStart goes into the request's "pst" parameter.
 */
public final class AdsAsStubLoadParam {
    private final String adsAsStubUrl;
    private final String durationFromStart;

    public AdsAsStubLoadParam(String adsAsStubUrl, int durationFromStart) {
        this.adsAsStubUrl = adsAsStubUrl;
        this.durationFromStart = String.valueOf(durationFromStart);
    }

    public String getAdsAsStubUrl() {
        return adsAsStubUrl;
    }

    public String getDurationFromStart() {
        return durationFromStart;
    }
}
