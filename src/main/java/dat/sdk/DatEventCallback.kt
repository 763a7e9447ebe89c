/*
 * Passes each tracker event and message from the configurator unchanged to DatAds.eventCallback.
 */
package dat.sdk

import callbacks.DatEventInterface
import dat.sdk.library.configurator.enums.TrackerEnum

class DatEventCallback(private val datAds: DatAds) : DatEventInterface {

    override fun onEvent(trackerEvent: TrackerEnum, message: String) {
        datAds.eventCallback(trackerEvent, message)
    }
}
