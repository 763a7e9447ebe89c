package ru.alnera.ads.ad.loaders.interstitianl.sdk.managers.base

/**
 * What happens to an interstitial while it is on screen.
 */
interface InterstitialDisplayingListener {
    fun onShow()

    fun onClick()

    fun onClose()

    fun onError(error: String)
}
