package tracking

import ads.configurator.AdsConfigurator
import dat.sdk.library.configurator.data.ExtendedEventParams
import dat.sdk.library.configurator.enums.TrackerEnum
import events.EventSender

/**
 * The ads manager's tracker: events go out through the configurator's shared event sender.
 */
object VastUtils {
    var eventListener: EventSender?
        get() = AdsConfigurator.eventListener
        set(value) { AdsConfigurator.eventListener = value }

    fun sendAdTracker(te: TrackerEnum, params: ExtendedEventParams?) {
        AdsConfigurator.sendEvent(te, params)
    }
}
