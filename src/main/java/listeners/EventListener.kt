package listeners

import dat.sdk.library.configurator.enums.TrackerEnum

/**
 * Told when a tracker event is created, with the session id it was sent under.
 */
interface EventListener {
    fun onEventCreated(te: TrackerEnum, ssid: String)
}
