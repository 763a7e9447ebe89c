/*
 * Receives the IMA ad events of one VAST slot and hands each handled type to an abstract hook that
 * a subclass fills in. The flags fixed at construction go along with each call. Event types that
 * the when does not list are dropped.
 */
package ads.listeners

import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdEvent

/**
 * Turns the IMA events of one VAST slot into calls by event type. The slot flag each call gets is
 * the one buildEventParams takes: true for the first slot's params.
 */
abstract class VastAdEventAdapter(val isFirst: Boolean, val isSecond: Boolean) : AdEvent.AdEventListener {

    override fun onAdEvent(adEvent: AdEvent) {
        // Event types not listed here, such as ALL_ADS_COMPLETED or AD_BREAK_READY, fall to the
        // empty else and are ignored.
        when (adEvent.type) {
            // LOADED is the only event that passes both flags and the Ad, so the subclass can read
            // the loaded ad's details.
            AdEvent.AdEventType.LOADED -> onAdLoaded(isFirst, isSecond, adEvent.ad)
            AdEvent.AdEventType.STARTED -> onAdStarted(isFirst)
            AdEvent.AdEventType.FIRST_QUARTILE -> onFirstQuartile(isFirst)
            AdEvent.AdEventType.MIDPOINT -> onMidpoint(isFirst)
            AdEvent.AdEventType.THIRD_QUARTILE -> onThirdQuartile(isFirst)
            AdEvent.AdEventType.COMPLETED -> onAdCompleted(isFirst)
            // PAUSED passes the ad's duration, which IMA gives in seconds, instead of a slot flag.
            AdEvent.AdEventType.PAUSED -> onAdPaused(adEvent.ad.duration)
            AdEvent.AdEventType.RESUMED -> onAdResumed(isFirst)
            AdEvent.AdEventType.SKIPPED -> onAdBlockSkip(isFirst)
            AdEvent.AdEventType.CLICKED -> onAdClick(isFirst)
            // IMA requests a content resume when content may play again, and this hook gets no
            // slot flag.
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> onContentResumeRequested()
            // LOG hands on the event's adData map, and the hook takes a null map.
            AdEvent.AdEventType.LOG -> onLogEvent(adEvent.adData)
            else -> {}
        }
    }

    abstract fun onAdLoaded(isFirst: Boolean, isSecond: Boolean, ad: Ad)

    abstract fun onAdStarted(isSecond: Boolean)

    abstract fun onFirstQuartile(isSecond: Boolean)

    abstract fun onMidpoint(isSecond: Boolean)

    abstract fun onThirdQuartile(isSecond: Boolean)

    abstract fun onAdCompleted(isSecond: Boolean)

    abstract fun onAdPaused(seconds: Double)

    abstract fun onAdResumed(isSecond: Boolean)

    abstract fun onAdBlockSkip(isSecond: Boolean)

    abstract fun onAdClick(isSecond: Boolean)

    abstract fun onContentResumeRequested()

    abstract fun onLogEvent(params: Map<*, *>?)
}
