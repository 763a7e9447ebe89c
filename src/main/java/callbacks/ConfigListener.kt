package callbacks

import dat.sdk.library.configurator.data.AdsMap

/**
 * Receives the ad lists read from the config.
 */
interface ConfigListener {
    fun onAdsConfigured(adsMap: AdsMap)
}
