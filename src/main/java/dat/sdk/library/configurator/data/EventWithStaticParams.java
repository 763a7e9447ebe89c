/*
 * Immutable bundle of one tracker event and the values attached to every event. The constructor
 * stores its eight arguments unchanged and only getters follow.
 */
package dat.sdk.library.configurator.data;

import dat.sdk.library.configurator.enums.PlatformType;
import dat.sdk.library.configurator.enums.TrackerEnum;

/**
 * A tracker event with the values every event carries.
 */
public final class EventWithStaticParams {
    private final TrackerEnum event;
    private final String timestamp;
    private final String datId;
    private final boolean isTv;
    private final PlatformType platformType;
    private final boolean isMuted;
    private final boolean isPaused;
    private final boolean isRetry;

    /**
     * The three trailing booleans share a type, so swapping isMuted, isPaused and isRetry compiles
     * without error.
     */
    public EventWithStaticParams(TrackerEnum event, String timestamp, String datId, boolean isTv,
                                 PlatformType platformType, boolean isMuted, boolean isPaused, boolean isRetry) {
        this.event = event;
        this.timestamp = timestamp;
        this.datId = datId;
        this.isTv = isTv;
        this.platformType = platformType;
        this.isMuted = isMuted;
        this.isPaused = isPaused;
        this.isRetry = isRetry;
    }

    public TrackerEnum getEvent() {
        return event;
    }

    /**
     * Seconds since the epoch.
     */
    public String getTimestamp() {
        // Kept as text, so no parsing or formatting happens here.
        return timestamp;
    }

    public String getDatId() {
        return datId;
    }

    /**
     * Because these boolean getters start with is, Kotlin reads them as the properties isTv,
     * isMuted, isPaused and isRetry.
     */
    public boolean isTv() {
        return isTv;
    }

    public PlatformType getPlatformType() {
        return platformType;
    }

    public boolean isMuted() {
        return isMuted;
    }

    public boolean isPaused() {
        return isPaused;
    }

    public boolean isRetry() {
        return isRetry;
    }
}
