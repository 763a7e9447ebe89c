/*
 * Loads a VPAID block for one slot. startLoading builds a VPaidVideoAdPlayer with this loader as
 * its VPaidInterface callback, and the player answers through onReceived, onNoAd, onLoadingError
 * or onShowError. Each answer stops the loading timer and reports at most once to
 * adLoaderListener, which is then cleared so later answers report nothing. A received ad over
 * maxPrerollLengthMs is stopped and reported as NO_AD instead of being handed on.
 */
package ru.alnera.ads.ad.loaders.vpaid

import androidx.appcompat.app.AppCompatActivity
import ru.alnera.ads.ad.loaders.base.AdLoader
import ru.alnera.ads.ad.players.vpaid.VPaidAdPlayer
import ru.alnera.ads.ad.players.vpaid.VPaidInterface
import ru.alnera.ads.ad.players.vpaid.VPaidVideoAdPlayer
import ru.alnera.ads.models.DataSlot
import ru.alnera.ads.models.adsdata.FullScreenBlock
import ru.alnera.ads.statistic.AdsReporter
import ru.alnera.ads.statistic.enums.BlockPalace
import ru.alnera.ads.statistic.enums.FailureType
import ru.alnera.ads.utils.AdsLogger

/**
 * Loads a VPAID or vitrina web block: the block's ad tag is put into the VPAID page URL and the
 * page is loaded in a VPaidVideoAdPlayer. A page that is ready gives a VPaidAdPlayer.
 */
internal class VPaidLoader(
    private val appCompatActivity: AppCompatActivity,
    dataSlot: DataSlot,
    adIndex: Int,
    fullScreenBlock: FullScreenBlock,
    private val blockPalace: BlockPalace?,
    private val maxPrerollLengthMs: Long?,
    private val language: String
) : AdLoader<VPaidAdPlayer>(fullScreenBlock, dataSlot, adIndex), VPaidInterface {

    override fun startLoading() {
        AdsLogger.info("ads_vpaid_loader", "Start loading: ${AdsLogger.adsDataLog(fullScreenBlock)}")
        // onLoadingStarted gets the final ad source URL that the player passes back through its
        // callback, rather than being called before load.
        VPaidVideoAdPlayer(appCompatActivity, this, vitrinaParamsData, language)
            .load(adAddress, vPaidUrl, fullScreenBlock, socDem) { adSourceFinalUrl ->
                onLoadingStarted(adSourceFinalUrl)
            }
    }

    override fun onReceived(vPaidVideoAdPlayer: VPaidVideoAdPlayer) {
        killLoadingTimer()
        // A null limit lets every duration through. With a limit of 30000, an ad of 30001 ms is
        // rejected and one of exactly 30000 ms passes.
        val maxLength = maxPrerollLengthMs
        // An ad longer than the pre-roll limit is not shown.
        if (maxLength != null && vPaidVideoAdPlayer.duration > maxLength) {
            AdsReporter.reportMaxPrerollLength(blockPalace, dataSlot)
            vPaidVideoAdPlayer.stop()
            failure("Ad is longer than $maxLength MS", FailureType.NO_AD)
            return
        }
        adLoaderListener?.onLoaded(
            VPaidAdPlayer(vPaidVideoAdPlayer, dataSlot, adIndex, fullScreenBlock, isVitrina, vitrinaParamsData),
            fullScreenBlock,
            adIndex,
            isVitrina,
            vitrinaParamsData
        )
        // Cleared so no later callback from the same player reports a second result.
        adLoaderListener = null
    }

    override fun onNoAd() {
        failure("No ad", FailureType.NO_AD)
    }

    override fun onLoadingError(causeTitle: String, cause: String) {
        killLoadingTimer()
        // Unlike failure, this path uses the cause title supplied by the player rather than a
        // fixed one.
        adLoaderListener?.onFailure(causeTitle, cause, fullScreenBlock, FailureType.ERROR, adIndex, isVitrina, vitrinaParamsData)
        adLoaderListener = null
    }

    override fun onShowError(error: String, adNumber: Int?, isAdLast: Boolean) {
        failure(error, FailureType.ERROR)
    }

    private fun failure(cause: String, failureType: FailureType) {
        killLoadingTimer()
        adLoaderListener?.onFailure("Loading error", cause, fullScreenBlock, failureType, adIndex, isVitrina, vitrinaParamsData)
        adLoaderListener = null
    }
}
