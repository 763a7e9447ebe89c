package dat.sdk.library.configurator.enums;

/**
 * Ad slot kinds; adType is the value put into the {{SPOT_TYPE}} placeholder.
 */
public enum AdType {
    PRE_ROLL("preroll"),
    MID_ROLL("midroll"),
    PAUSE_ROLL("pauseroll");

    private final String adType;

    AdType(String adType) {
        this.adType = adType;
    }

    public String getAdType() {
        return adType;
    }
}
