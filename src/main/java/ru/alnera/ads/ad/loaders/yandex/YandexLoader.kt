/*
 * Requests one Yandex instream ad. startLoading reports the start with the block's ad address,
 * then a fresh InstreamAdLoader with this class as listener loads the ad for the block's code. The
 * result arrives in onInstreamAdLoaded or onInstreamAdFailedToLoad. Each stops the loading timer,
 * reports to adLoaderListener and clears it.
 */
package ru.alnera.ads.ad.loaders.yandex

import androidx.appcompat.app.AppCompatActivity
import com.yandex.mobile.ads.instream.InstreamAd
import com.yandex.mobile.ads.instream.InstreamAdLoadListener
import com.yandex.mobile.ads.instream.InstreamAdLoader
import com.yandex.mobile.ads.instream.InstreamAdRequestConfiguration
import ru.alnera.ads.ad.loaders.base.AdLoader
import ru.alnera.ads.ad.players.base.BaseAdPlayer
import ru.alnera.ads.ad.players.yandex.YandexAdPlayer
import ru.alnera.ads.models.DataSlot
import ru.alnera.ads.models.adsdata.FullScreenBlock
import ru.alnera.ads.statistic.enums.BlockPalace
import ru.alnera.ads.statistic.enums.FailureType
import ru.alnera.ads.utils.AdsLogger

/**
 * Loads an instream block of Yandex Mobile Ads, whose page id is the block's code, and hands the
 * loaded ad on as a YandexAdPlayer; no ad goes on as NO_AD, so the slot asks its next block.
 */
class YandexLoader(
    private val appCompatActivity: AppCompatActivity,
    dataSlot: DataSlot,
    adIndex: Int,
    fullScreenBlock: FullScreenBlock,
    private val blockPalace: BlockPalace?
) : AdLoader<BaseAdPlayer>(fullScreenBlock, dataSlot, adIndex), InstreamAdLoadListener {

    override fun startLoading() {
        AdsLogger.info("ads_yandex_loader", "Start loading in $blockPalace: ${AdsLogger.adsDataLog(fullScreenBlock)}")
        // Called before the request, with the block URL filled with the channel and device
        // parameters, although the Yandex request itself is built from the code alone.
        onLoadingStarted(adAddress.getExistAddress(appCompatActivity))
        InstreamAdLoader(appCompatActivity).apply {
            setInstreamAdLoadListener(this@YandexLoader)
            loadInstreamAd(appCompatActivity, InstreamAdRequestConfiguration.Builder(fullScreenBlock.code).build())
        }
    }

    override fun onInstreamAdLoaded(instreamAd: InstreamAd) {
        killLoadingTimer()
        adLoaderListener?.onLoaded(
            YandexAdPlayer(appCompatActivity.layoutInflater, instreamAd, fullScreenBlock, dataSlot, adIndex, isVitrina, vitrinaParamsData),
            fullScreenBlock,
            adIndex,
            isVitrina,
            vitrinaParamsData
        )
        // Cleared after the one report, so a repeated callback reaches no listener.
        adLoaderListener = null
    }

    override fun onInstreamAdFailedToLoad(reason: String) {
        killLoadingTimer()
        // Every load failure counts as NO_AD rather than ERROR, with the reason given by Yandex in
        // the cause.
        adLoaderListener?.onFailure("Loading error", "Failure: $reason", fullScreenBlock, FailureType.NO_AD, adIndex, isVitrina, vitrinaParamsData)
        adLoaderListener = null
    }
}
