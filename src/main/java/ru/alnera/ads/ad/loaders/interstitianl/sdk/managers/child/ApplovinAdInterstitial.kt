/*
 * Wraps an AppLovin MAX interstitial behind BaseAdInterstitial. The ad object exists only after
 * the SDK initialization callback has run, and this class is its MAX listener. Load results go to
 * the loader listener. Display, click and hide go to the displaying listener.
 */
package ru.alnera.ads.ad.loaders.interstitianl.sdk.managers.child

import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import ru.alnera.ads.ad.initialize
import ru.alnera.ads.ad.loaders.interstitianl.sdk.managers.base.BaseAdInterstitial
import ru.alnera.ads.models.adsdata.FullScreenBlock

/**
 * Interstitial of AppLovin MAX for the ad unit that is the block's code. The SDK is initialized first with
 * the settings' SDK key, then the ad is loaded ahead; it is shown over the activity.
 */
class ApplovinAdInterstitial(appCompatActivity: AppCompatActivity, fullScreenBlock: FullScreenBlock) :
    BaseAdInterstitial(appCompatActivity, fullScreenBlock), MaxAdListener {

    /**
     * Null until the initialization callback has run, so show before then does nothing.
     */
    private var interstitialAd: MaxInterstitialAd? = null

    override fun load() {
        // Runs only from the initialization callback; each call replaces any earlier ad and makes
        // this class its listener.
        fun loadNow() {
            interstitialAd = MaxInterstitialAd(fullScreenBlock.code, appCompatActivity).apply {
                setListener(this@ApplovinAdInterstitial)
                loadAd()
            }
        }
        // A block with no SDK key passes an empty string to initialization.
        AppLovinSdk.getInstance(appCompatActivity).initialize(fullScreenBlock.applovinSdkKey.orEmpty(), appCompatActivity) { loadNow() }
    }

    override fun show() {
        interstitialAd?.showAd()
    }

    override fun onAdLoaded(ad: MaxAd) {
        interstitialLoaderListener?.onInterstitialLoaded()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // The failure message names the network, the MAX error message and the block id.
        interstitialLoaderListener?.onInterstitialFailure("AppLovin: ${error.message}, block ${fullScreenBlock.id}")
    }

    override fun onAdDisplayed(ad: MaxAd) {
        interstitialDisplayingListener?.onShow()
    }

    override fun onAdClicked(ad: MaxAd) {
        interstitialDisplayingListener?.onClick()
    }

    override fun onAdHidden(ad: MaxAd) {
        // Hiding the ad is reported to the displaying listener as a close.
        interstitialDisplayingListener?.onClose()
    }
}
