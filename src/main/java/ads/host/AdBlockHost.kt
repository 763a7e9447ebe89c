package ads.host

import dat.sdk.library.configurator.enums.AdType

/**
 * The host that runs a scheduled ad block: told when the block's pod has loaded or failed to load.
 */
interface AdBlockHost {
    fun onAdPodLoaded(type: AdType)

    fun onAdLoadFailed(type: AdType) {
    }
}
