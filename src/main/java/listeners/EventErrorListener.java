package listeners;

import dat.sdk.library.configurator.enums.TrackerEnum;

/**
 * Told when a tracker event could not be delivered.
 */
public interface EventErrorListener {
    void onEventError(TrackerEnum event);

    void onEventErrorWithException(TrackerEnum event, Exception exception);
}
