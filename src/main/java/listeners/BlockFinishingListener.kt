package listeners

import dat.sdk.library.configurator.enums.AdType

/**
 * Told when a content block or an ad block of the given type finishes.
 */
interface BlockFinishingListener {
    fun onVideoBlockFinish(isAdsBlock: Boolean)

    fun onAdsBlockFinish(isAdsBlock: Boolean, adType: AdType)
}
