package listeners

import dat.sdk.library.configurator.enums.AdType

/**
 * Told by an ads manager how its ad block plays. Only the pre-roll reports onAdVideoStarted.
 */
interface AdsEventListener {
    fun onAdsPlayingChanged(isPlaying: Boolean)

    fun onAdsBlockChanged(isBlocked: Boolean)

    fun onAdsVisibilityChanged(isVisible: Boolean)

    fun onAdVideoError(type: AdType)

    fun onAdVideoEnded(type: AdType)

    fun onAdVideoStarted(type: AdType) {
    }
}
