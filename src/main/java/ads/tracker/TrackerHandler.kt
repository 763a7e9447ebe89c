package ads.tracker

import ads.configurator.AdsConfigurator
import dat.sdk.library.configurator.data.ExtendedEventParams
import dat.sdk.library.configurator.enums.TrackerEnum

/**
 * Sends the VAST managers' tracker events through the configurator.
 */
object TrackerHandler {
    @JvmStatic
    fun sendEvent(te: TrackerEnum, params: ExtendedEventParams?) {
        AdsConfigurator.sendEvent(te, params)
    }
}
