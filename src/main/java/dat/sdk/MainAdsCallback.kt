package dat.sdk

import dat.sdk.library.configurator.enums.AdType
import listeners.AdsBlockPlayingListener

/**
 * The host's view of the ad blocks: which roll blocks the content and which ad plays.
 */
interface MainAdsCallback : AdsBlockPlayingListener {
    fun onAdStateChanged()

    fun setPrerollBlocked(isBlocked: Boolean)

    fun setZenrefenBlocked(isBlocked: Boolean)

    fun setBravivioBlocked(isBlocked: Boolean)

    fun setAdPlaying(isPlaying: Boolean, adType: AdType)

    fun onAdVideoError(adType: AdType)

    fun onAdVideoEnded(adType: AdType)
}
