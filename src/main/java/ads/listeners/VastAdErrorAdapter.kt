package ads.listeners

import com.google.ads.interactivemedia.v3.api.AdErrorEvent

/**
 * Passes the IMA errors of one VAST slot on with the slot flag buildEventParams takes (true for
 * the first slot's params).
 */
abstract class VastAdErrorAdapter(val isFirst: Boolean) : AdErrorEvent.AdErrorListener {

    override fun onAdError(adErrorEvent: AdErrorEvent) {
        onVastError(adErrorEvent, isFirst)
    }

    abstract fun onVastError(event: AdErrorEvent, isSecond: Boolean)
}
