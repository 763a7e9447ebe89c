package callbacks

import dat.sdk.library.configurator.enums.TrackerEnum

/**
 * Receives the tracker events the configurator sends.
 */
interface DatEventInterface {
    fun onEvent(trackerEvent: TrackerEnum, message: String)
}
