package listeners;

import dat.sdk.library.configurator.enums.TrackerEnum;

/**
 * Told when a tracker event has been delivered.
 */
public interface StatusListener {
    void onEventSent(TrackerEnum event);
}
