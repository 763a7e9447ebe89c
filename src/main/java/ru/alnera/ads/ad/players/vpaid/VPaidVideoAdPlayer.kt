/*
 * Plays a VPAID ad: a VPaidWebView loads a creative page whose URL load() builds from an ad
 * address, and an ExoPlayer shown in the container's PlayerView can report its position back to
 * that page through JavaScript. Tracking callbacks from the page and ExoPlayer state changes move
 * stateVpaidPlayer through NOT_LOADED, LOADING, LOADED and PLAYING, and each is forwarded to
 * vPaidInterface. show(), resume(), pause() and stop() post their work to the main looper, so
 * their effects appear only after the looper runs them. The ExoPlayer is built once per instance
 * and released by stop(), and no code here builds a new one.
 */
package ru.alnera.ads.ad.players.vpaid

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import alnera.ru.android_ads.R
import ru.alnera.ads.StandaloneAd
import ru.alnera.ads.ad.loaders.base.AdAddress
import ru.alnera.ads.ad.players.vpaid.webview.VPaidTrackingCallback
import ru.alnera.ads.ad.players.vpaid.webview.VPaidWebView
import ru.alnera.ads.api.data.models.SocDem
import ru.alnera.ads.models.VPaidAdvertisingInfo
import ru.alnera.ads.models.adsdata.AdsSlotType
import ru.alnera.ads.models.adsdata.FullScreenBlock
import ru.alnera.ads.statistic.vitrina.VitrinaParamsData
import ru.alnera.ads.utils.AdsLogger
import ru.alnera.ads.utils.AdsTuning
import ru.alnera.ads.utils.SharedPref
import ru.alnera.ads.utils.WebViewValidator
import tv.alnera.adsmodule.AdsModule

/**
 * Implements Player.Listener so the ExoPlayer built below reports state changes and errors to this
 * instance. vPaidInterface is a var, and onAdCached checks its runtime type to pick which event to
 * send.
 */
internal class VPaidVideoAdPlayer(
    private val appCompatActivity: AppCompatActivity,
    var vPaidInterface: VPaidInterface,
    val vitrinaParamsData: VitrinaParamsData,
    private val language: String
) : Player.Listener {

    /**
     * Built from the vpaid_ad_container layout. It holds adView, the skip and disable buttons, and
     * the title, erid and advertiser text views used below.
     */
    val vPaidAdContainer: VPaidAdContainer
    /**
     * load() destroys the current instance and assigns a new one. Listeners and state set on the
     * old view, such as the focus listener from onAdPodStarted, do not carry over after a reload.
     */
    internal var vPaidWebView: VPaidWebView

    /**
     * Kotlin runs initializers in textual order, and playerView below reads
     * vPaidAdContainer.adView, so the container must be built here before that property.
     */
    init {
        vPaidAdContainer = VPaidAdContainer(R.layout.vpaid_ad_container, appCompatActivity.layoutInflater)
        vPaidWebView = VPaidWebView(appCompatActivity)
    }

    /**
     * Set to LOADING by load() and by a non-final onAdStopped, to LOADED by onAdCached, to PLAYING
     * by showAds, and back to NOT_LOADED by stop() and a final onAdStopped. Several callbacks act
     * only in one of these states.
     */
    internal var stateVpaidPlayer = StateVPaid.NOT_LOADED
    /**
     * Set by pause() and cleared by showAds. onAdPaused uses it to tell a pause requested through
     * pause() from one raised by the creative itself.
     */
    internal var isPaused = false
    private var timelineCountDownTimer: CountDownTimer? = null
    /**
     * Latch for the first STATE_READY. It is only ever set to true, and it decides whether
     * onPlayerError reports a playback error or a loading error.
     */
    private var isBlockCached = false
    private var url: String? = null
    /**
     * Assigned at the start of load(). adsData and onAdStopped read it, so using them before any
     * load() throws UninitializedPropertyAccessException.
     */
    lateinit var fullScreenBlock: FullScreenBlock
    /**
     * stop() clears all pending messages on this main-looper handler.
     */
    private val visibilityHandler = Handler(Looper.getMainLooper())

    /**
     * Decoder fallback and extension renderers are enabled, so a failing hardware decoder can fall
     * back to another one. Registering this instance as listener routes onPlaybackStateChanged and
     * onPlayerError here.
     */
    private val player = ExoPlayer.Builder(appCompatActivity).setRenderersFactory(
        DefaultRenderersFactory(appCompatActivity)
            .setEnableDecoderFallback(true)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
    ).build().apply { addListener(this@VPaidVideoAdPlayer) }

    /**
     * Attaches the ExoPlayer to the PlayerView inside adView, hides the built-in controls and
     * stretches the view to fill its parent.
     */
    private val playerView = vPaidAdContainer.adView.findViewById<PlayerView>(R.id.player_view).apply {
        player = this@VPaidVideoAdPlayer.player
        useController = false
        val params = layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams = params
    }

    /**
     * Parses the JSON text that evaluateJavascript hands back. A string result arrives quoted, and
     * a missing one arrives as null.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * Util.inferContentType infers the stream type from the URI, for example a path ending in
     * .m3u8 gives HLS and one ending in .mpd gives DASH. TYPE_OTHER and any unrecognised type both
     * fall back to a progressive source.
     */
    private fun createMediaSourceByTypeUrl(uri: Uri, mediaItem: MediaItem, dataSourceFactory: DataSource.Factory): MediaSource = when (Util.inferContentType(uri)) {
        C.TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        C.TYPE_SS -> SsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        C.TYPE_OTHER -> ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        else -> ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
    }

    private fun prepareVideo() {
        AdsLogger.e("ads_vpaid_core_player", "call method prepare for url: $url hashCode: ${hashCode()}")
        val dataSourceFactory = DefaultDataSourceFactory(playerView.context)
        val mediaUri = Uri.parse(url!!)
        val mediaItem = MediaItem.Builder().setUri(mediaUri).build()
        val mediaSource = createMediaSourceByTypeUrl(mediaUri, mediaItem, dataSourceFactory)
        player.prepare(mediaSource)
    }

    /**
     * Logs the error, then forwards it. adNumber and isAdLast let the listener tell a failed pod
     * item from the final one.
     */
    private fun showError(vPaidInterface: VPaidInterface, error: String, adNumber: Int? = null, isAdLast: Boolean) {
        AdsLogger.e("ads_bug", "#0.2 vpaidInterface: $vPaidInterface error: $error")
        vPaidInterface.onShowError(error, adNumber, isAdLast)
    }

    @Suppress("unused")
    private fun setupControlsInUrl(url: String, fullScreenBlock: FullScreenBlock): String {
        return url
    }

    /**
     * Only logs the creative's AdId. The script runs on the main looper, and the try covers only
     * posting the task, not the script itself.
     */
    private fun printAdId() {
        Log.d("ads_vpaid_core_player", "printAdId() was called!")
        try {
            Handler(Looper.getMainLooper()).post {
                vPaidWebView.evaluateJavascript(
                    "top.window.myAdController.AdId",
                    ValueCallback<String> { Log.d("ads_vpaid_core_player", "AdId => $it") }
                )
            }
        } catch (e: Exception) {
            Log.d("ads_vpaid_core_player", "AdId => Ошибка:" + e.message)
        }
    }

    /**
     * Does nothing when the web view already has focus. Otherwise it asks once on the view's next
     * frame, and if that is refused it asks once more after 200 ms.
     */
    private fun requestFocusToWebView() {
        if (!vPaidWebView.hasFocus()) {
            vPaidWebView.post {
                // Повторная попытка получить фокус, если первая не удалась
                if (!vPaidWebView.requestFocus()) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        vPaidWebView.requestFocus()
                    }, 200L)
                }
            }
        }
    }

    /**
     * State and visibility change inside the posted task, so stateVpaidPlayer reads PLAYING only
     * after the main looper runs it. isResumed picks VPaidWebView.resume() over start(), so the
     * creative is restarted only by show().
     */
    private fun showAds(isResumed: Boolean) {
        Handler(Looper.getMainLooper()).post {
            isPaused = false
            stateVpaidPlayer = StateVPaid.PLAYING
            vPaidAdContainer.adView.visibility = View.VISIBLE
            vPaidAdContainer.textAdTitle?.visibility = View.VISIBLE
            if (isResumed) vPaidWebView.resume() else vPaidWebView.start()
            requestFocusToWebView()
        }
    }

    fun show() {
        showAds(false)
    }

    fun resume() {
        showAds(true)
    }

    /**
     * isPaused is set before vPaidWebView.pause(), so the onAdPaused callback that follows sees
     * the pause as requested and does not resume the creative.
     */
    fun pause() {
        Handler(Looper.getMainLooper()).post {
            isPaused = true
            player.pause()
            vPaidWebView.pause()

            vPaidAdContainer.adView.visibility = View.GONE
        }
    }

    /**
     * Resets the state, drops pending visibility tasks, hides every ad view, stops the page,
     * releases the ExoPlayer and cancels the timeline timer. onLoadingError, noAdError and the
     * final-ad error paths call this.
     */
    fun stop() {
        Handler(Looper.getMainLooper()).post {
            AdsLogger.e("ads_vpaid_core_player", "call method stop hashCode: ${hashCode()}")
            stateVpaidPlayer = StateVPaid.NOT_LOADED
            visibilityHandler.removeCallbacksAndMessages(null)

            with(vPaidAdContainer) {
                buttonDisableAds?.visibility = View.GONE
                adView.visibility = View.GONE
                textAdTitle?.visibility = View.GONE
            }

            vPaidWebView.stop()
            player.release()
            timelineCountDownTimer?.cancel()
            timelineCountDownTimer = null
        }
    }

    /**
     * Removes the JavaScript bridge registered on the current web view under the name "Android". A
     * later load() creates a new view.
     */
    fun removeInterface() {
        AdsLogger.e("ads_vpaid_core_player", "removeInterface")
        vPaidWebView.removeJavascriptInterface("Android")
    }

    fun setOnClickListener(onClickListener: View.OnClickListener) =
        vPaidAdContainer.buttonDisableAds?.setOnClickListener(onClickListener)

    /**
     * Opens the link with an ACTION_VIEW intent. onClicked is reported only if startActivity
     * returns without throwing.
     */
    internal fun openUrl(url: String, adNumber: Int? = null) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            appCompatActivity.startActivity(intent)
            vPaidInterface.onClicked(adNumber)
        } catch (e: Exception) {
        }
    }

    private fun startTimelineTimer() {
        updateTimeAd()
        timelineCountDownTimer = object : CountDownTimer(1_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                if (player.playbackState == Player.STATE_READY && player.playWhenReady) {
                    updateTimeAd()
                }
            }

            override fun onFinish() {
                if (stateVpaidPlayer == StateVPaid.PLAYING) {
                    startTimelineTimer()
                }
            }
        }.start()
    }

    /**
     * Position and duration are in milliseconds, for example 5000 and 30000 give
     * timeupdateAd(5000, 30000). ExoPlayer reports C.TIME_UNSET as the duration while it is
     * unknown, and that value is passed on unchanged.
     */
    private fun updateTimeAd() {
        val currentPosition = player.currentPosition
        duration = player.duration

        vPaidWebView.evaluateJavascript(
            "window.top.myAdController.timeupdateAd(" + currentPosition.toString() + ", " + duration.toString() + ")",
            ValueCallback<String> { }
        )
        AdsLogger.d("ads_vpaid_core_player", "evaluateJavascript: window.top.myAdController.timeupdateAd(" + currentPosition.toString() + ", " + duration.toString() + ")")
    }

    /**
     * The result is JSON, so a quoted string is unquoted by Moshi. A JavaScript null or undefined
     * result yields null and sets an empty title.
     */
    fun getAdTitleText() {
        Handler(Looper.getMainLooper()).post {
            AdsLogger.d("ads_vpaid_core_player", "window.top.myAdController.getAdTitleText()")
            vPaidWebView.evaluateJavascript("window.top.myAdController.getAdTitleText()", ValueCallback<String> {
                vPaidAdContainer.textAdTitle?.text = moshi.adapter(String::class.java).fromJson(it) ?: ""
            })
        }
    }

    /**
     * Reads the erid token and advertiser info from the page. Both labels are filled only when
     * show equals 1 and are cleared otherwise. On a parse exception only a log is written and the
     * labels keep their previous text.
     */
    @SuppressLint("SetTextI18n")
    fun getAdTune() {
        vPaidWebView.evaluateJavascript("window.top.myAdController.getAdTune()", ValueCallback<String> { vPaidAdvertisingInfoJson ->
            try {
                val vPaidAdvertisingInfo = moshi.adapter(VPaidAdvertisingInfo::class.java).fromJson(vPaidAdvertisingInfoJson)
                AdsLogger.e("ads_vpaid_core_player", "vPaidAdvertisingInfo = $vPaidAdvertisingInfo")

                if (vPaidAdvertisingInfo != null && vPaidAdvertisingInfo.show == 1) {
                    vPaidAdContainer.eridView?.text = "erid: ${vPaidAdvertisingInfo.token}"
                    vPaidAdContainer.advertiserInfoView?.text = vPaidAdvertisingInfo.advertiserInfo
                } else {
                    vPaidAdContainer.eridView?.text = ""
                    vPaidAdContainer.advertiserInfoView?.text = ""
                }
            } catch (e: java.lang.Exception) {
                AdsLogger.e("ads_vpaid_core_player", "Ошибка метода getAdTune e.message = ${e.message}")
            }
        })
    }

    /**
     * Scales the requested level by the music stream's system level. For example, system 5 of max
     * 15 with volume 0.6 gives 5/15*0.6 = 0.2. Any volume of 0 or less mutes, and the same value
     * goes to the page and to ExoPlayer.
     */
    fun setAdVolume(volume: Float) {
        Handler(Looper.getMainLooper()).post {
            var newVolume = 0f

            if (volume > 0) {
                val am = appCompatActivity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val systemVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC)
                val maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                newVolume = systemVolume.toFloat() / maxVolume * volume
            }

            vPaidWebView.setAdVolume(newVolume)
            player.volume = newVolume
        }
    }

    /**
     * Requires vPaidUrl to contain the {url} placeholder. Without it, or if the built URL is
     * empty, the listener gets onNoAd and stop() runs. On success it reports onRequested, swaps in
     * a fresh web view and hands the encoded ad address to callback.
     */
    fun load(
        adAddress: AdAddress,
        vPaidUrl: String?,
        fullScreenBlock: FullScreenBlock,
        socDem: SocDem? = null,
        callback: (adSourceFinalUrl: String) -> Unit
    ) {
        vPaidAdContainer.skipButton?.visibility = View.GONE
        this.fullScreenBlock = fullScreenBlock

        if (vPaidUrl != null && vPaidUrl.contains("{url}")) {
            // AdsModule.fillingParameters fills the stored ad address with tuning, advertising,
            // package, user agent and channel values.
            val strUrl = adAddress.getExistAddress(appCompatActivity).let {
                AdsModule.fillingParameters(
                    it,
                    AdsTuning.playerFts,
                    AdsTuning.timeDiff,
                    StandaloneAd.advertising.advertising,
                    appCompatActivity.packageName,
                    WebViewValidator.getWebViewUserAgent(appCompatActivity),
                    adAddress.channelId
                )
            }

            // With socDem present, query values that match one of its keys are swapped for the
            // mapped value. Without it the filled address is used unchanged.
            val newStrUrl = socDem?.let {
                AdsLogger.d("ads_vpaid_core_player", "replaceSocDemParams")
                replaceSocDemParams(strUrl, it.socioDemographics)
            } ?: strUrl
            // The address is percent-encoded because it becomes part of another URL at the {url}
            // placeholder.
            val encodedStrUrl = Uri.encode(newStrUrl)

            val modifiedUrl = vPaidUrl.replace("{url}", encodedStrUrl)
            val originalUri = Uri.parse(modifiedUrl)

            // Строим новый URI с исходными параметрами запроса и дополнительными параметрами плеера
            val uriBuilder = Uri.Builder()
                .scheme(originalUri.scheme)
                .encodedAuthority(originalUri.encodedAuthority)
                .path(originalUri.path)
            // Copies the query parameters one name at a time. getQueryParameter decodes a value
            // and appendQueryParameter encodes it again, and a name repeated in the query keeps
            // only its first value.
            originalUri.queryParameterNames.forEach {
                uriBuilder.appendQueryParameter(it, originalUri.getQueryParameter(it))
            }

            // The controls parameter is omitted in TV mode. Elsewhere its value depends on whether
            // the slot is Bravivio.
            if (!AdsTuning.isTvMode) {
                uriBuilder.appendQueryParameter(
                    "controls",
                    (if (fullScreenBlock.slotType == AdsSlotType.Bravivio) BRAVIVIO_CONTROLS else PREROLL_CONTROLS).toString()
                )
            }
            uriBuilder.appendQueryParameter("lang", this@VPaidVideoAdPlayer.language)

            // Falls back to "720" when no last quality has been saved.
            uriBuilder.appendQueryParameter(
                "ad_media_file_width",
                SharedPref.getLastQuality(appCompatActivity) ?: "720"
            )

            val newUrl = uriBuilder.build().toString()

            if (newUrl.isNotEmpty()) {
                // The old view leaves the container before it is destroyed. State becomes LOADING
                // before loading, because the page's onAdCached callback acts only in that state.
                vPaidAdContainer.remove(vPaidWebView)
                vPaidInterface.onRequested()
                stateVpaidPlayer = StateVPaid.LOADING

                with(vPaidWebView) {
                    clearHistory()
                    clearView()
                    destroy()
                    System.gc()
                }
                vPaidWebView = VPaidWebView(appCompatActivity)
                vPaidAdContainer.add(vPaidWebView)

                // Each load gets its own tracking callback. The caller receives the encoded
                // address after the soc-dem replacement, without the player parameters added
                // above.
                vPaidWebView.load(newUrl, getCallback())
                callback(Uri.encode(newStrUrl))
                // The listener reads vPaidWebView when clicked, so it always targets the view from
                // the latest load.
                vPaidAdContainer.skipButton?.setOnClickListener { _ ->
                    AdsLogger.e("ads_vpaid_core_player", "window.top.myAdController.skipAd()")
                    vPaidWebView.evaluateJavascript(
                        "window.top.myAdController.skipAd()",
                        ValueCallback<String> { }
                    )
                }
            } else {
                AdsLogger.e("ads_vpaid_core_player", "Url not corrected Url is: $vPaidUrl")
                noAdError(vPaidInterface, "Url Yandex SDK is Empty")
            }
        } else {
            AdsLogger.e("ads_vpaid_core_player", "Url not corrected Url is: $vPaidUrl")
            noAdError(vPaidInterface, "Url Yandex SDK is Empty")
        }
    }

    /**
     * A VPaidAdPlayer listener is told to start its next creative. Any other listener receives
     * this player through onReceived.
     */
    private fun onAdCached() {
        stateVpaidPlayer = StateVPaid.LOADED
        val vPaidInterface = this.vPaidInterface
        if (vPaidInterface is VPaidAdPlayer) {
            vPaidInterface.startNextCreative()
        } else {
            vPaidInterface.onReceived(this)
        }
    }

    /**
     * Reports the failure before stop() is posted.
     */
    private fun onLoadingError(causeTitle: String, cause: String) {
        vPaidInterface.onLoadingError(causeTitle, cause)
        stop()
    }

    private fun noAdError(vPaidInterface: VPaidInterface, error: String) {
        vPaidInterface.onNoAd()
        stop()
    }

    /**
     * The first READY state marks the ad as cached. ENDED pushes one last position and duration to
     * the page, so it sees the final time.
     */
    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        AdsLogger.e("ads_vpaid_core_player", "onPlaybackStateChanged: $state")

        when (state) {
            Player.STATE_IDLE -> Unit
            Player.STATE_BUFFERING -> Unit
            Player.STATE_READY -> if (!isBlockCached) { isBlockCached = true; onAdCached() }
            Player.STATE_ENDED -> updateTimeAd()
        }
    }

    /**
     * Before the first READY, an error counts as a loading error. After it, the error is shown as
     * affecting the last ad and playback stops; both branches end in stop().
     */
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        AdsLogger.e("ads_vpaid_core_player", "onPlayerError: ${error.message} isBlockCached: $isBlockCached")

        if (isBlockCached) {
            showError(vPaidInterface, "onPlayerError: ${error.message}", null, isAdLast = true)
            stop()
        } else {
            onLoadingError("AdLoadError", error.message.toString())
        }
    }

    val adsData: FullScreenBlock
        get() = fullScreenBlock

    /**
     * Milliseconds, refreshed by each updateTimeAd; it stays 0 until the first call.
     */
    var duration: Long = 0
        private set

    /**
     * Matches on parameter values, not names. For example, with the map {"X" to "1"}, the query
     * a=X&b=Y becomes a=1&b=Y. When several keys match, only the first entry in map order is used.
     */
    private fun replaceSocDemParams(url: String, mapForReplacement: Map<String, String>): String {
        val originalUri = Uri.parse(url)
        val uriBuilder = Uri.Builder()
            .scheme(originalUri.scheme)
            .encodedAuthority(originalUri.encodedAuthority)
            .path(originalUri.path)

        originalUri.queryParameterNames.forEach {
            val paramName = it
            val paramValue = originalUri.getQueryParameter(it)

            val newParamValue = mapForReplacement.entries.firstOrNull { (key, _) ->
                key == paramValue
            }?.value
            if (newParamValue != null) {
                uriBuilder.appendQueryParameter(paramName, newParamValue)
            } else {
                uriBuilder.appendQueryParameter(paramName, paramValue)
            }
        }
        return uriBuilder.build().toString()
    }

    enum class StateVPaid {
        NOT_LOADED, LOADING, LOADED, PLAYING
    }

    /**
     * Every member reads the player's fields when it runs, so after a reload it sees the new web
     * view and state.
     */
    private fun getCallback() = object : VPaidTrackingCallback {

        // Acts only while LOADING. It fetches the tune info, title and ad id, and stores the
        // encoded creative URL and type in vitrinaParamsData. It does not change stateVpaidPlayer;
        // LOADED comes from onAdWebViewLoaded.
        override fun onAdCached(adCreativeSrcUrl: String, adCreativeType: String, adCreativeBannerId: String, adIsNoBanner: Boolean) {
            AdsLogger.e("ads_vpaid_core_player", "onAdCached was called, stateVpaidPlayer = ${stateVpaidPlayer.toString()}")
            if (stateVpaidPlayer == StateVPaid.LOADING) {
                getAdTune()
                getAdTitleText()
                printAdId()
                vitrinaParamsData.creativeSrcUrl = Uri.encode(adCreativeSrcUrl)
                vitrinaParamsData.creativeSrcType = Uri.encode(adCreativeType)
                vitrinaParamsData.adCreativeBannerId = adCreativeBannerId
                vitrinaParamsData.setIsNoBanner(adIsNoBanner)
            }
        }

        @Deprecated("instead this use onAdClickThru with url")
        override fun onAdClickThru() {
            AdsLogger.e("ads_vpaid_core_player", "onAdClickThru")
            vPaidInterface.onClicked()
        }

        // An empty URL is ignored, so no click is reported for it.
        override fun onAdClickThru(url: String, adNumber: Int?) {
            if (url.isNotEmpty()) {
                AdsLogger.e("ads_vpaid_core_player", "onAdClickThru with url: $url")
                openUrl(url, adNumber)
            }
        }

        override fun onAdLoaded(videoUrl: String) {
        }

        // A pause started by pause() just consumes the flag. Any other pause while an ad is
        // loading, loaded or playing is undone at once by resuming the creative.
        override fun onAdPaused() {
            when {
                isPaused -> isPaused = false
                stateVpaidPlayer != StateVPaid.NOT_LOADED -> vPaidWebView.resume()
            }
        }

        // Completion counts only while PLAYING, so a pod that finishes before show() reports
        // nothing.
        override fun onAdPodComplete(adNumber: Int?) {
            if (stateVpaidPlayer == StateVPaid.PLAYING) {
                AdsLogger.e("ads_vpaid_core_player", "onAdPodComplete")
                vPaidInterface.onCompleteQuartile(adNumber)
            }
        }

        override fun onAdPodImpression() {
            AdsLogger.e("ads_vpaid_core_player", "onAdPodImpression")
        }

        // Only an error on the last ad stops the player. Earlier pod errors are reported and the
        // pod continues.
        override fun onAdPodShowError(error: String, isAdLast: Boolean, adNumber: Int?) {
            AdsLogger.e("ads_vpaid_core_player", "onAdPodError: $error")
            AdsLogger.e("ads_bug", "#0.1")

            if (isAdLast) {
                showError(vPaidInterface, error, adNumber, isAdLast = true)
                stop()
            } else {
                showError(vPaidInterface, error, adNumber, isAdLast = false)
            }
        }

        override fun onAdPodSkipped(adNumber: Int?) {
            AdsLogger.e("ads_vpaid_core_player", "onAdPodSkipped")
            vPaidInterface.onSkipped(adNumber)
        }

        // The listener re-requests focus on the next frame whenever the web view loses it. Each
        // call replaces the previous listener on that view.
        override fun onAdPodStarted(adNumber: Int?) {
            requestFocusToWebView()
            vPaidWebView.setOnFocusChangeListener { view, isFocus ->
                if (!isFocus) {
                    view.post { view.requestFocus() }
                }
                Log.d("FocusDebugger", "VPaidWebView focus changed: $isFocus")
            }
            AdsLogger.e("ads_vpaid_core_player", "onAdPodStarted")
        }

        override fun onAdPodVideoFirstQuartile(adNumber: Int?) {
            AdsLogger.e("ads_vpaid_core_player", "onAdPodVideoFirstQuartile")
            vPaidInterface.onFirstQuartile(adNumber)
        }

        override fun onAdPodVideoMidpoint(adNumber: Int?) {
            AdsLogger.e("ads_vpaid_core_player", "onAdPodVideoMidpoint")
            vPaidInterface.onMiddleQuartile(adNumber)
        }

        override fun onAdPodVideoThirdQuartile(adNumber: Int?) {
            AdsLogger.e("ads_vpaid_core_player", "onAdPodVideoThirdQuartile")
            vPaidInterface.onThirdQuartile(adNumber)
        }

        override fun onAdResumed() {
            requestFocusToWebView()
        }

        // The skip button is shown and focused only while the creative allows skipping.
        override fun onAdSkippableStateChange(skippable: Boolean) {
            if (skippable) {
                vPaidAdContainer.skipButton?.visibility = View.VISIBLE
                vPaidAdContainer.skipButton?.forceLayout()
                vPaidAdContainer.skipButton?.requestFocus()
            } else {
                vPaidAdContainer.skipButton?.visibility = View.GONE
            }
            AdsLogger.e("ads_vpaid_core_player", "onAdSkippableStateChange: $skippable")
        }

        // The last ad, or any ad in a Default slot, ends the session. Otherwise the state goes
        // back to LOADING, so the next creative's onAdCached passes its state check.
        override fun onAdStopped(isAdLast: Boolean) {
            if (isAdLast || fullScreenBlock.slotType == AdsSlotType.Default) {
                AdsLogger.e("ads_vpaid_core_player", "onAdStopped")
                vPaidInterface.onStopped()
                stateVpaidPlayer = StateVPaid.NOT_LOADED
            } else {
                stateVpaidPlayer = StateVPaid.LOADING
            }
        }

        override fun isNoBannerUpdated(isNoBanner: String) {
            vitrinaParamsData.setIsNoBanner(isNoBanner)
        }

        // Calls the player's own onAdCached, not this callback's method of the same name, which
        // would need creative arguments.
        override fun onAdWebViewLoaded() {
            this@VPaidVideoAdPlayer.onAdCached()
        }

        override fun onCreativeVastLoaded(adsIsNoBanner: Boolean) {
            vitrinaParamsData.setIsNoBanner(adsIsNoBanner)
            this@VPaidVideoAdPlayer.vPaidInterface.onCreativeVastLoaded()
        }

        // While PLAYING or LOADED an exception is shown as a final error without stopping. While
        // LOADING it counts as no ad, and in NOT_LOADED it is ignored.
        override fun onException() {
            AdsLogger.e("ads_vpaid_core_player", "onException")

            when (stateVpaidPlayer) {
                StateVPaid.PLAYING, StateVPaid.LOADED -> showError(vPaidInterface, "onException", isAdLast = true)
                StateVPaid.LOADING -> {
                    AdsLogger.e("ads_vpaid_core_player", "onLoadError with Exception")
                    noAdError(vPaidInterface, "Error loading while Exception (Maybe noAd)")
                }
                else -> Unit
            }
        }

        override fun onLoadingError(causeTitle: String, cause: String) {
            AdsLogger.e("ads_vpaid_core_player", "onLoadError (page unavailable)")
            this@VPaidVideoAdPlayer.onLoadingError(causeTitle, cause)
        }

        override fun onNoAdError(error: String) {
            AdsLogger.e("ads_vpaid_core_player", "onLoadError with Exception")
            noAdError(vPaidInterface, "Error loading while Exception (Maybe noAd)")
        }
    }
}
