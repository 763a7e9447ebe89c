/*
 * Picks one third-party interstitial wrapper from the block's SDK type and exposes it as
 * interstitialAd. Loading and listener registration go straight to that wrapper. Every call is a
 * no-op when the type matched none of the four cases.
 */
package ru.alnera.ads.ad.loaders.interstitianl.sdk

import androidx.appcompat.app.AppCompatActivity
import ru.alnera.ads.ad.loaders.interstitianl.sdk.managers.base.BaseAdInterstitial
import ru.alnera.ads.ad.loaders.interstitianl.sdk.managers.base.InterstitialLoaderListener
import ru.alnera.ads.ad.loaders.interstitianl.sdk.managers.child.ApplovinAdInterstitial
import ru.alnera.ads.ad.loaders.interstitianl.sdk.managers.child.GoogleAdInterstitial
import ru.alnera.ads.ad.loaders.interstitianl.sdk.managers.child.MyTargetAdInterstitial
import ru.alnera.ads.ad.loaders.interstitianl.sdk.managers.child.YandexAdInterstitial
import ru.alnera.ads.models.adsdata.FullScreenBlock

class InterstitialManager(appCompatActivity: AppCompatActivity, fullScreenBlock: FullScreenBlock) :
    InterstitialLoaderListener {

    var interstitialAd: BaseAdInterstitial? = null
        private set

    init {
        // The type string must match exactly; for example, "google" selects GoogleAdInterstitial,
        // and any other value leaves interstitialAd null.
        interstitialAd = when (fullScreenBlock.typeSdk) {
            "mytarget_interstitial" -> MyTargetAdInterstitial(appCompatActivity, fullScreenBlock)
            "applovin_interstitial" -> ApplovinAdInterstitial(appCompatActivity, fullScreenBlock)
            "yandex_interstitial" -> YandexAdInterstitial(appCompatActivity, fullScreenBlock)
            "google" -> GoogleAdInterstitial(appCompatActivity,fullScreenBlock)
            else -> null
        }
    }

    fun loadInterstitial() {
        interstitialAd?.load()
    }

    override fun onInterstitialLoaded() {
    }

    /**
     * Forwards the failure to the listener stored on the ad, then clears it so a later failure is
     * not delivered again.
     */
    override fun onInterstitialFailure(message: String) {
        interstitialAd?.interstitialLoaderListener?.onInterstitialFailure(message)
        interstitialAd?.interstitialLoaderListener = null
    }

    fun setInterstitialListener(interstitialLoaderListener: InterstitialLoaderListener) {
        interstitialAd?.interstitialLoaderListener = interstitialLoaderListener
    }
}
