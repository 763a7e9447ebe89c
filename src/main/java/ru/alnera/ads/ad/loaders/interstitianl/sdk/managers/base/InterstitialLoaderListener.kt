package ru.alnera.ads.ad.loaders.interstitianl.sdk.managers.base

/**
 * Result of loading an interstitial.
 */
interface InterstitialLoaderListener {
    fun onInterstitialLoaded()

    fun onInterstitialFailure(message: String)
}
