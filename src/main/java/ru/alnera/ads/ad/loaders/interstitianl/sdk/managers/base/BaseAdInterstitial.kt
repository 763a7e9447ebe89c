package ru.alnera.ads.ad.loaders.interstitianl.sdk.managers.base

import androidx.appcompat.app.AppCompatActivity
import ru.alnera.ads.models.adsdata.FullScreenBlock

/**
 * An interstitial of one ad network for a block. load reports to interstitialLoaderListener, show
 * to the displaying listener.
 */
abstract class BaseAdInterstitial(
    protected val appCompatActivity: AppCompatActivity,
    protected val fullScreenBlock: FullScreenBlock
) {
    var interstitialLoaderListener: InterstitialLoaderListener? = null

    protected var interstitialDisplayingListener: InterstitialDisplayingListener? = null
        private set

    fun setInterstitialDisplayingListener(listener: InterstitialDisplayingListener) {
        interstitialDisplayingListener = listener
    }

    abstract fun load()

    abstract fun show()
}
