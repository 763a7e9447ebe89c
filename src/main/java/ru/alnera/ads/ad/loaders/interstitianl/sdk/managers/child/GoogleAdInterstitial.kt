/*
 * Loads and shows a Google Mobile Ads interstitial. load requests the ad with the block's code as
 * the unit id, keeps the result only on success, and reports either outcome to the loader
 * listener. show attaches a full-screen callback that forwards show, click and dismiss to the
 * displaying listener, then presents the ad over the activity.
 */
package ru.alnera.ads.ad.loaders.interstitianl.sdk.managers.child

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import ru.alnera.ads.ad.loaders.interstitianl.sdk.managers.base.BaseAdInterstitial
import ru.alnera.ads.models.adsdata.FullScreenBlock

/**
 * Interstitial of Google Mobile Ads for the ad unit that is the block's code: loaded ahead, shown over the
 * activity.
 */
class GoogleAdInterstitial(appCompatActivity: AppCompatActivity, fullScreenBlock: FullScreenBlock) :
    BaseAdInterstitial(appCompatActivity, fullScreenBlock) {

    /**
     * Set only by a successful load; while it is null, show does nothing.
     */
    private var interstitialAd: InterstitialAd? = null

    override fun load() {
        InterstitialAd.load(appCompatActivity, fullScreenBlock.code, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                // Qualified with the outer class, since the callback parameter has the same name.
                this@GoogleAdInterstitial.interstitialAd = interstitialAd
                interstitialLoaderListener?.onInterstitialLoaded()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                interstitialLoaderListener?.onInterstitialFailure("Google Mobile Ads: ${error.message}, block ${fullScreenBlock.id}")
            }
        })
    }

    override fun show() {
        interstitialAd?.apply {
            // The callback reads interstitialDisplayingListener when each event fires, so a
            // listener set after show still hears later events.
            fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    interstitialDisplayingListener?.onShow()
                }

                override fun onAdClicked() {
                    interstitialDisplayingListener?.onClick()
                }

                override fun onAdDismissedFullScreenContent() {
                    interstitialDisplayingListener?.onClose()
                }
            }
            show(appCompatActivity)
        }
    }
}
