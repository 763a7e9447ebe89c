/*
 * Immutable holder of the config's main settings. The constructor stores each argument unchanged,
 * with no range or null checks, and only getters follow, so applying the limits and the disable
 * rule is left to the code that reads them.
 */
package dat.sdk.library.configurator.data;

/**
 * Main settings of the config. Times and limits are in seconds; a preroll or zenrefen (pause-roll)
 * value of zero or less disables that roll.
 */
public final class Configuration {
    private final String adsAsStub;
    private final String videoUrl;
    private final int preroll;
    private final int prerollDurationLimit;
    private final int prerollFrequencyLimit;
    private final int zenrefen;
    private final int zenrefenDurationLimit;
    private final int zenrefenFrequencyLimit;
    private final int adStartDelay;

    /**
     * The six ints after videoUrl are three preroll values and then three zenrefen values, each in
     * the order value, duration limit, frequency limit. Because they share a type, swapped
     * arguments compile without error.
     */
    public Configuration(String adsAsStub, String videoUrl, int preroll, int prerollDurationLimit, int prerollFrequencyLimit,
                         int zenrefen, int zenrefenDurationLimit, int zenrefenFrequencyLimit, int adStartDelay) {
        this.adsAsStub = adsAsStub;
        this.videoUrl = videoUrl;
        this.preroll = preroll;
        this.prerollDurationLimit = prerollDurationLimit;
        this.prerollFrequencyLimit = prerollFrequencyLimit;
        this.zenrefen = zenrefen;
        this.zenrefenDurationLimit = zenrefenDurationLimit;
        this.zenrefenFrequencyLimit = zenrefenFrequencyLimit;
        this.adStartDelay = adStartDelay;
    }

    /**
     * Returned as stored, which may be null because the constructor does not check it.
     */
    public String getAdsAsStub() {
        return adsAsStub;
    }

    /**
     * The stream to play, URL-encoded.
     */
    public String getVideoUrl() {
        // Returned exactly as stored; no decoding is done here.
        return videoUrl;
    }

    public int getPreroll() {
        return preroll;
    }

    public int getPrerollDurationLimit() {
        return prerollDurationLimit;
    }

    public int getPrerollFrequencyLimit() {
        return prerollFrequencyLimit;
    }

    public int getZenrefen() {
        return zenrefen;
    }

    public int getZenrefenDurationLimit() {
        return zenrefenDurationLimit;
    }

    public int getZenrefenFrequencyLimit() {
        return zenrefenFrequencyLimit;
    }

    /**
     * No default replaces a zero or negative value; the getter returns exactly what the
     * constructor got.
     */
    public int getAdStartDelay() {
        return adStartDelay;
    }
}
