/*
 * Base class for ad loaders. loadAd stores the listener and the request context, starts a timeout
 * countdown, and then calls the subclass's startLoading. The countdown lasts adLoadingTimeout ms,
 * which is 10000 unless a subclass overrides it. If it finishes first, the listener gets a TIMEOUT
 * failure and adLoaderListener is set to null. killLoadingTimer is the only call shown that stops
 * the countdown. onLoadingStarted records the ad URL in vitrinaParamsData and reports the request.
 */
package ru.alnera.ads.ad.loaders.base

import android.os.CountDownTimer
import ru.alnera.ads.ad.players.base.BaseAdPlayer
import ru.alnera.ads.api.data.models.SocDem
import ru.alnera.ads.models.DataSlot
import ru.alnera.ads.models.adsdata.FullScreenBlock
import ru.alnera.ads.statistic.AdsReporter
import ru.alnera.ads.statistic.enums.BlockPalace
import ru.alnera.ads.statistic.enums.FailureType
import ru.alnera.ads.statistic.vitrina.VitrinaParamsData

abstract class AdLoader<T : BaseAdPlayer>(
    val fullScreenBlock: FullScreenBlock,
    val dataSlot: DataSlot,
    val adIndex: Int,
) {
    open val adLoadingTimeout: Long
        get() = 10000L
    private var vitrina = false
    val vitrinaParamsData = VitrinaParamsData()
    var vPaidUrl: String? = null
    private var adTimerLoading: CountDownTimer? = null
    val adAddress = AdAddress(fullScreenBlock, dataSlot)
    var adLoaderListener: AdLoaderListener<T>? = null
    var socDem: SocDem? = null
    private var blockPalace: BlockPalace? = null

    abstract fun startLoading()

    fun loadAd(
        adLoaderListener: AdLoaderListener<T>,
        vPaidUrl: String? = null,
        isVitrina: Boolean = false,
        blockPalace: BlockPalace? = null,
        socDem: SocDem? = null
    ) {
        this.adLoaderListener = adLoaderListener
        this.vPaidUrl = vPaidUrl
        this.blockPalace = blockPalace
        this.socDem = socDem
        vitrina = isVitrina
        // The timer starts before startLoading, so the timeout also covers any work that
        // startLoading does synchronously.
        startTimer()
        startLoading()
    }

    fun killLoadingTimer() {
        adTimerLoading?.cancel()
    }

    private fun startTimer() {
        // The 1000 ms ticks are ignored and only onFinish acts. With the default timeout, the
        // failure fires 10 seconds after loadAd unless killLoadingTimer cancels it first.
        adTimerLoading = object : CountDownTimer(adLoadingTimeout, 1000) {
            override fun onTick(l: Long) {}
            override fun onFinish() {
                failureLoadingAds()
            }
        }.start()
    }

    fun onLoadingStarted(adsUrl: String?) {
        vitrinaParamsData.vastUrl = adsUrl
        AdsReporter.reportRequesting(
            fullScreenBlock,
            blockPalace,
            vitrina,
            dataSlot,
            vitrinaParamsData
        )
    }

    private fun failureLoadingAds() {
        // The cause text embeds the timeout value, e.g. "TIMEOUT 10000 MS" with the default.
        adLoaderListener?.onFailure(
            "Loading error",
            "TIMEOUT $adLoadingTimeout MS",
            fullScreenBlock,
            FailureType.ERROR,
            adIndex,
            vitrina,
            vitrinaParamsData
        )
        // Cleared after reporting, so this loader no longer holds the timed-out listener until
        // loadAd sets a new one.
        adLoaderListener = null
    }

    fun setVitrina(value: Boolean) {
        vitrina = value
    }

    val isVitrina: Boolean
        get() = vitrina
}
