package ru.alnera.ads.ad.loaders.interstitianl.sdk.managers.child

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import ru.alnera.ads.ad.loaders.interstitianl.sdk.managers.base.BaseAdInterstitial
import ru.alnera.ads.models.adsdata.FullScreenBlock

/**
 * Interstitial of AppLovin. That SDK is not part of this build, so every load ends with no ad and
 * nothing is ever shown.
 */
class ApplovinAdInterstitial(appCompatActivity: AppCompatActivity, fullScreenBlock: FullScreenBlock) :
    BaseAdInterstitial(appCompatActivity, fullScreenBlock) {

    override fun load() {
        // Answered later on the main thread, as the network's callback is, once the loader listens.
        Handler(Looper.getMainLooper()).post {
            interstitialLoaderListener?.onInterstitialFailure("AppLovin is not available, block ${fullScreenBlock.id}")
        }
    }

    override fun show() {
        interstitialDisplayingListener?.onError("AppLovin is not available")
    }
}
