package ru.alnera.ads.ad.loaders.yandex

import androidx.appcompat.app.AppCompatActivity
import ru.alnera.ads.ad.loaders.base.AdLoader
import ru.alnera.ads.ad.players.base.BaseAdPlayer
import ru.alnera.ads.models.DataSlot
import ru.alnera.ads.models.adsdata.FullScreenBlock
import ru.alnera.ads.statistic.enums.BlockPalace
import ru.alnera.ads.statistic.enums.FailureType
import ru.alnera.ads.utils.AdsLogger

/**
 * Loads an instream block of Yandex Mobile Ads. That SDK is not part of this build, so the
 * request ends with no ad and the slot goes on to its next block.
 */
class YandexLoader(
    private val appCompatActivity: AppCompatActivity,
    dataSlot: DataSlot,
    adIndex: Int,
    fullScreenBlock: FullScreenBlock,
    private val blockPalace: BlockPalace?
) : AdLoader<BaseAdPlayer>(fullScreenBlock, dataSlot, adIndex) {

    override fun startLoading() {
        AdsLogger.info("ads_yandex_loader", "Start loading in $blockPalace: ${AdsLogger.adsDataLog(fullScreenBlock)}")
        onLoadingStarted(adAddress.getExistAddress(appCompatActivity))
        killLoadingTimer()
        adLoaderListener?.onFailure(
            "Loading error",
            "Failure: Yandex Mobile Ads is not available",
            fullScreenBlock,
            FailureType.NO_AD,
            adIndex,
            isVitrina,
            vitrinaParamsData
        )
        adLoaderListener = null
    }
}
