/*
 * Adapts InterstitialManager to the AdLoader contract. startLoading starts the SDK load and
 * registers this class as the ad's listener. The manager's ad then calls back into
 * onInterstitialLoaded or onInterstitialFailure. Each answers the loader's listener at most once
 * by clearing it afterwards.
 */
package ru.alnera.ads.ad.loaders.interstitianl

import androidx.appcompat.app.AppCompatActivity
import ru.alnera.ads.ad.loaders.base.AdLoader
import ru.alnera.ads.ad.loaders.interstitianl.sdk.InterstitialManager
import ru.alnera.ads.ad.loaders.interstitianl.sdk.managers.base.InterstitialLoaderListener
import ru.alnera.ads.ad.players.base.NextCacheDone
import ru.alnera.ads.ad.players.interstitial.InterstitialAdPlayer
import ru.alnera.ads.models.DataSlot
import ru.alnera.ads.models.adsdata.FullScreenBlock
import ru.alnera.ads.statistic.enums.FailureType
import ru.alnera.ads.utils.AdsLogger

/**
 * Loads through a third-party SDK wrapper. A loaded ad goes to the listener as an
 * InterstitialAdPlayer whose cache is done, as the SDK holds the ad; a failure as NO_AD.
 */
class InterstitialLoader(
    appCompatActivity: AppCompatActivity,
    dataSlot: DataSlot,
    adIndex: Int,
    fullScreenBlock: FullScreenBlock,
) : AdLoader<InterstitialAdPlayer>(fullScreenBlock, dataSlot, adIndex), InterstitialLoaderListener {

    /**
     * Overrides the base class's loading timeout with a fixed 30000.
     */
    override val adLoadingTimeout: Long
        get() = 30000L

    private val interstitialManager: InterstitialManager = InterstitialManager(appCompatActivity, fullScreenBlock)

    override fun startLoading() {
        AdsLogger.info("ads_interstitial_loader", "Start loading: ${AdsLogger.adsDataLog(fullScreenBlock)}")
        // When the block's SDK type matched no wrapper, the manager holds no ad, so both calls do
        // nothing and neither callback ever arrives.
        interstitialManager.loadInterstitial()
        interstitialManager.setInterstitialListener(this)
        // SDK loads have no ad tag URL, so null is passed.
        onLoadingStarted(null)
    }

    override fun onInterstitialFailure(message: String) {
        adLoaderListener?.let {
            it.onFailure(
                "Loading error",
                "Failure: $message",
                fullScreenBlock,
                FailureType.NO_AD,
                adIndex,
                isVitrina,
            )
        }
        adLoaderListener = null
    }

    override fun onInterstitialLoaded() {
        // Returns without notifying or clearing the listener when the manager holds no ad.
        val interstitialAd = interstitialManager.interstitialAd ?: return
        val player = InterstitialAdPlayer(interstitialAd, dataSlot, adIndex, fullScreenBlock, isVitrina, vitrinaParamsData)
        player.changeStatus(NextCacheDone())
        adLoaderListener?.onLoaded(player, fullScreenBlock, adIndex, isVitrina, vitrinaParamsData)
        adLoaderListener = null
    }
}
