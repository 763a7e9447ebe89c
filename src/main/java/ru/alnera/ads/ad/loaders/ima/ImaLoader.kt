/*
 * Requests a VAST ad through the IMA SDK and passes the result to the loader's listener. The
 * constructor builds the SDK settings, a video player over the container's player view, a display
 * container, and an AdsLoader that reports back to this class. startLoading then sends one request
 * built from the slot's address and tuning values. The SDK answers through onAdsManagerLoaded or
 * onAdError, and each reports the outcome, notifies the listener, then clears it so a second
 * callback finds no listener.
 */
package ru.alnera.ads.ad.loaders.ima

import android.content.Context
import android.media.AudioManager
import androidx.appcompat.app.AppCompatActivity
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import alnera.ru.android_ads.R
import ru.alnera.ads.StandaloneAd
import ru.alnera.ads.ad.loaders.base.AdLoader
import ru.alnera.ads.ad.players.ima.ImaAdContainer
import ru.alnera.ads.ad.players.ima.ImaAdPlayer
import ru.alnera.ads.ad.players.ima.ImaVideoAdPlayer
import ru.alnera.ads.models.DataSlot
import ru.alnera.ads.models.adsdata.FullScreenBlock
import ru.alnera.ads.statistic.AdsReporter
import ru.alnera.ads.statistic.enums.BlockPalace
import ru.alnera.ads.statistic.enums.FailureType
import ru.alnera.ads.utils.AdsLogger
import ru.alnera.ads.utils.AdsTuning
import ru.alnera.ads.utils.WebViewValidator
import tv.alnera.adsmodule.AdsModule

class ImaLoader(
    val appCompatActivity: AppCompatActivity,
    dataSlot: DataSlot,
    fullScreenBlock: FullScreenBlock,
    language: String,
    adIndex: Int,
    private val blockPalace: BlockPalace?
) : AdLoader<ImaAdPlayer>(fullScreenBlock, dataSlot, adIndex), AdsLoader.AdsLoadedListener,
    AdErrorEvent.AdErrorListener {
    /**
     * One container serves both the video player built here and the ImaAdPlayer handed out on
     * load, so the loaded player renders into the same views the SDK was given.
     */
    private val imaAdContainer = ImaAdContainer(appCompatActivity.layoutInflater, R.layout.ima_player_container)
    private val imaSdkFactory: ImaSdkFactory
    private val adsLoader: AdsLoader
    private val adsSdkSettings: ImaSdkSettings

    init {
        imaSdkFactory = ImaSdkFactory.getInstance()
        adsSdkSettings = imaSdkFactory.createImaSdkSettings()
        adsSdkSettings.language = language

        val audioManager = appCompatActivity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val imaAdPlayer = ImaVideoAdPlayer(imaAdContainer.playerView, audioManager, fullScreenBlock.volumeLevel)
        val adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(imaAdContainer.adView, imaAdPlayer)

        // The loader is tied to the activity, the language-set settings and the display container.
        // Registering this instance as both listeners routes the SDK's answers to
        // onAdsManagerLoaded and onAdError.
        adsLoader = imaSdkFactory.createAdsLoader(appCompatActivity, adsSdkSettings, adDisplayContainer)
        adsLoader.addAdsLoadedListener(this)
        adsLoader.addAdErrorListener(this)
    }

    override fun startLoading() {
        AdsLogger.info("ads_ima_loader", "Start loading: ${AdsLogger.adsDataLog(fullScreenBlock)}")
        val request = imaSdkFactory.createAdsRequest()
        // The tag URL is the slot's stored address filled with tuning values, the advertising
        // value, the app package name and the WebView user agent. The same URL goes to
        // onLoadingStarted after the request.
        request.adTagUrl = AdsModule.fillingParameters(
            adAddress.getExistAddress(appCompatActivity),
            AdsTuning.playerFts,
            AdsTuning.timeDiff,
            StandaloneAd.advertising.advertising,
            appCompatActivity.packageName,
            WebViewValidator.getWebViewUserAgent(appCompatActivity)
        )
        // The SDK gets 10000 ms to fetch the VAST response before it reports an error.
        request.setVastLoadTimeout(10000f)
        // Content progress is fixed at 0 of 120, so the SDK always sees playback at the very
        // start.
        request.contentProgressProvider = ContentProgressProvider { VideoProgressUpdate(0L, 120L) }
        adsLoader.requestAds(request)

        onLoadingStarted(request.adTagUrl)
    }

    override fun onAdsManagerLoaded(adsManagerLoadedEvent: AdsManagerLoadedEvent) {
        vitrinaParamsData.isNoBanner = "0"
        AdsReporter.reportAdCreativeVastLoaded(isVitrina, blockPalace, vitrinaParamsData, fullScreenBlock, dataSlot)

        // With no listener left, nothing would own the manager, so it is destroyed. Otherwise it
        // is wrapped in the ImaAdPlayer below.
        if (adLoaderListener == null) {
            adsManagerLoadedEvent.adsManager.destroy()
        }
        adLoaderListener?.let {
            it.onLoaded(
                ImaAdPlayer(
                    adsManagerLoadedEvent.adsManager,
                    imaAdContainer,
                    fullScreenBlock,
                    dataSlot,
                    adIndex,
                    isVitrina,
                    vitrinaParamsData
                ),
                fullScreenBlock,
                adIndex,
                isVitrina,
                vitrinaParamsData
            )
        }
        adLoaderListener = null
    }

    override fun onAdError(adErrorEvent: AdErrorEvent) {
        // Failure uses the same report call as success, told apart by the no-banner flag: "1"
        // here, "0" on load.
        vitrinaParamsData.isNoBanner = "1"
        AdsReporter.reportAdCreativeVastLoaded(isVitrina, blockPalace, vitrinaParamsData, fullScreenBlock, dataSlot)

        adLoaderListener?.let {
            it.onFailure(
                "Loading error",
                "Failure: ${adErrorEvent.error}",
                fullScreenBlock,
                FailureType.NO_AD,
                adIndex,
                isVitrina,
                vitrinaParamsData
            )
        }
        adLoaderListener = null
    }
}
