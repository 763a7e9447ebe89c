package adcontrol

import dat.sdk.library.configurator.enums.AdType

/**
 * Told by the pre-roll VAST manager how its ads play.
 */
interface AdsEventListener {
    fun vastAdsPlayingFinished()

    fun onAdVideoError(type: AdType)

    fun onAdVideoStarted(type: AdType)

    fun onAdVideoEnded(type: AdType)

    fun onAdsPlayingChanged(playing: Boolean)
}
