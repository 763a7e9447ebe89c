/*
 * Loads a Yandex Mobile Ads interstitial through a fresh InterstitialAdLoader and keeps the ad it
 * delivers. On show, this class becomes the ad's event listener, so shown, clicked and dismissed
 * reach the displaying listener. Load results, including the error description on failure, go to
 * the loader listener.
 */
package ru.alnera.ads.ad.loaders.interstitianl.sdk.managers.child

import androidx.appcompat.app.AppCompatActivity
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import ru.alnera.ads.ad.loaders.interstitianl.sdk.managers.base.BaseAdInterstitial
import ru.alnera.ads.models.adsdata.FullScreenBlock

/**
 * Interstitial of Yandex Mobile Ads for the ad unit that is the block's code: loaded ahead by the SDK's
 * loader, shown over the activity by the loaded ad.
 */
class YandexAdInterstitial(appCompatActivity: AppCompatActivity, fullScreenBlock: FullScreenBlock) :
    BaseAdInterstitial(appCompatActivity, fullScreenBlock), InterstitialAdLoadListener, InterstitialAdEventListener {

    /**
     * Set by onAdLoaded; while it is null, show does nothing.
     */
    private var interstitialAd: InterstitialAd? = null

    override fun load() {
        // A new loader is made for each load call; its result arrives in onAdLoaded or
        // onAdFailedToLoad.
        InterstitialAdLoader(appCompatActivity).apply {
            setAdLoadListener(this@YandexAdInterstitial)
            loadAd(AdRequestConfiguration.Builder(fullScreenBlock.code).build())
        }
    }

    override fun show() {
        interstitialAd?.apply {
            // The event listener is attached just before showing, so only a shown ad reports
            // events here.
            setAdEventListener(this@YandexAdInterstitial)
            show(appCompatActivity)
        }
    }

    /**
     * A later successful load replaces the kept ad.
     */
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        this.interstitialAd = interstitialAd
        interstitialLoaderListener?.onInterstitialLoaded()
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        interstitialLoaderListener?.onInterstitialFailure("Yandex Mobile Ads: ${error.description}, block ${fullScreenBlock.id}")
    }

    override fun onAdShown() {
        interstitialDisplayingListener?.onShow()
    }

    override fun onAdClicked() {
        interstitialDisplayingListener?.onClick()
    }

    override fun onAdDismissed() {
        interstitialDisplayingListener?.onClose()
    }
}
