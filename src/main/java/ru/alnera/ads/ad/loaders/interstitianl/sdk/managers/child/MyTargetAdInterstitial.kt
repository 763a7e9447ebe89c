/*
 * Adapts a myTarget interstitial. The ad object is built with this class as its listener when the
 * wrapper is constructed, and load and show call straight through to it. The listener methods
 * forward load, no-ad, display, click and dismiss to the two BaseAdInterstitial listeners.
 */
package ru.alnera.ads.ad.loaders.interstitianl.sdk.managers.child

import androidx.appcompat.app.AppCompatActivity
import com.my.target.ads.InterstitialAd
import com.my.target.common.models.IAdLoadingError
import ru.alnera.ads.ad.loaders.interstitianl.sdk.managers.base.BaseAdInterstitial
import ru.alnera.ads.models.adsdata.FullScreenBlock

/**
 * Interstitial of myTarget for the slot that is the block's code (a number, as for its banners): loaded
 * ahead, shown over the activity.
 */
class MyTargetAdInterstitial(appCompatActivity: AppCompatActivity, fullScreenBlock: FullScreenBlock) :
    BaseAdInterstitial(appCompatActivity, fullScreenBlock), InterstitialAd.InterstitialAdListener {

    /**
     * Built at construction, so a block code that is not a number throws NumberFormatException
     * from the constructor, before load is ever called.
     */
    private val interstitialAd = InterstitialAd(fullScreenBlock.code.toInt(), appCompatActivity).also { it.setListener(this) }

    override fun load() {
        interstitialAd.load()
    }

    override fun show() {
        interstitialAd.show()
    }

    override fun onLoad(ad: InterstitialAd) {
        interstitialLoaderListener?.onInterstitialLoaded()
    }

    override fun onNoAd(reason: IAdLoadingError, ad: InterstitialAd) {
        // The myTarget reason is not passed on; the message names only the block.
        interstitialLoaderListener?.onInterstitialFailure("myTarget has no ad, block ${fullScreenBlock.id}")
    }

    override fun onDisplay(ad: InterstitialAd) {
        interstitialDisplayingListener?.onShow()
    }

    override fun onClick(ad: InterstitialAd) {
        interstitialDisplayingListener?.onClick()
    }

    override fun onDismiss(ad: InterstitialAd) {
        interstitialDisplayingListener?.onClose()
    }
}
