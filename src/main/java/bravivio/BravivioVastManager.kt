package bravivio

import android.content.Context
import android.os.Handler
import android.widget.RelativeLayout
import ads.config.AdsConfig
import ads.host.MidrollAdsHost
import ads.host.VastViewListener
import ads.ima.VastPlayManager
import ads.logging.Log2
import ads.vast.BaseVastManager2
import ads.yandex.YandexAds
import dat.sdk.library.configurator.data.ExtendedEventParams
import dat.sdk.library.configurator.enums.AdType
import valvovia.log.MessageFormatter
import stub.StubPlayer2

/**
 * Tracks the bravivio time budget, two ad slots and a stub player that fills the gaps. The host is
 * cast to BravivioAdsManager2 wherever it is used.
 */
class BravivioVastManager(context: Context, val bravivioAdsManager: MidrollAdsHost?, adsContainer: RelativeLayout, adType: AdType, adsConfig: AdsConfig) : BaseVastManager2(context, adsContainer, adType, adsConfig), VastViewListener {
    var stubHandler: Handler? = null
    var stubRunnable: Runnable? = null
    var mainHandler: Handler? = null
    var stubPlayer: StubPlayer2? = null
    var bravivioRunnable: BravivioHandlerHolder? = null
    var clickPending = false
    var nextAdDurationSec: Long = 0
    var totalOverDuration: Long = 0
    var bravivioDuration: Long = 0
    var loadedDuration = 0.0
    var startTimeMs: Long = 0
    var showPending = true
    var resumeFlag = true
    var adAsStubLoading = false
    var adAsStubUrl = ""
    var adsAsStubAvailable = false
    var adListIsEnded = false
    var stubStartIndex = -1
    var contentEnded = false

    override fun setVastView(vastView: VastPlayManager) {
        // Both listeners capture the slot ready flags as they are at attach time.
        val adListener = VastAdEventListener(this, isFirstReady, isSecondReady, vastView)
        vastView.eventListener = adListener
        vastView.adsManager.addAdEventListener(adListener)
        val errorListener = BravivioVastErrorListener(this, isFirstReady, isSecondReady)
        vastView.errorListener = errorListener
        vastView.adsManager.addAdErrorListener(errorListener)
    }

    override fun applyAdType(adType: AdType) {
        // A failure ends any stub-as-ads load in progress and disables it. onPlaybackError
        // re-enables it when a URL is kept.
        if (adAsStubLoading) {
            adAsStubLoading = false
            adsAsStubAvailable = false
        }
        val handler = bravivioAdsManager
        if (handler != null) (handler as BravivioAdsManager2).adsListener.onAdBlockFailure(adType)
    }

    override fun setYandexAds(yandexPlayer: YandexAds) {
        val listener = StubPlayerListener(this)
        yandexPlayer.player.callbacks = listener
        // isAdsPaused marks this player as ready for isAdsPlaying to start.
        isAdsPaused = true
    }

    override fun onViewCreated(viewId: String) {}

    override fun onViewLoaded(viewId: String, duration: Double) {
        loadedDuration += duration
    }

    override fun onAdsNotified() {
        clickPending = true
    }

    override fun onNoAdsAvailable() {
        if (!adListIsEnded) adListIsEnded = true
        // Once the list ends, the stub URL is loaded as ads with the duration in seconds.
        // adAsStubLoading blocks repeats until notifyAdsVisible, applyAdType or onPlaybackError
        // clears it.
        if (adsAsStubAvailable && !adAsStubLoading) {
            DebugLog.logValue(StringBuilder("### adAsStubUrl = "), adAsStubUrl, "msg")
            adAsStubLoading = true
            loadAdsAsStub(adAsStubUrl, bravivioDuration / 1000, loadedDuration.toInt(), stubStartIndex)
        }
    }

    override fun onViewPaused(viewId: String) {}
    override fun onViewStopped(viewId: String) {}
    override fun onViewPlaying(viewId: String) {}

    fun notifyAdsVisible(visible: Boolean) {
        val handler = bravivioAdsManager
        if (handler != null) (handler as BravivioAdsManager2).onPlayingStateChanged(visible)
        if (visible && adAsStubLoading) adAsStubLoading = false
    }

    fun setStubUrl(stubUrl: String) {
        // An empty URL changes nothing: the previous URL and availability are kept.
        if (stubUrl.isNotEmpty()) {
            adsAsStubAvailable = true
            adAsStubUrl = stubUrl
        }
    }

    override fun getAdsUrl(): String =
        dataAds.getUrl(adType, queuePosition.get(), spotId, bravivioDuration / 1000, upid)

    override fun isAdsPlaying(): Boolean {
        MessageFormatter.formatTimed("BravivioVastManager.showAds() time=", "msg")
        var played = true
        // The first call after a reset marks the stub's first play and posts bravivioRunnable in 1
        // s. onPlaybackError sets showPending back.
        if (showPending) {
            stubPlayer?.isFirstPlay = true
            mainHandler?.postDelayed(bravivioRunnable, 1000L)
            showPending = false
        }
        // Returns true only when a paused, loaded ad was started. Otherwise it requests loading
        // and clears isAdsShowing.
        if (isVastManagerLoaded) {
            if (isAdsPaused) {
                (bravivioAdsManager as BravivioAdsManager2?)?.isAdsShowing = true
                startVastManager(isFirstReady, isSecondReady)
                isAdsPaused = false
            } else {
                loadAds()
                played = false
            }
        } else if (isVastReady && isAdsPaused) {
            (bravivioAdsManager as BravivioAdsManager2?)?.isAdsShowing = true
            playYandexAds(isResumed, isMuted)
            isAdsPaused = false
        } else {
            loadAds()
            played = false
        }
        if (!played) (bravivioAdsManager as BravivioAdsManager2?)?.isAdsShowing = false
        return played
    }

    /**
     * onAdsPlayingFinished runs midway, after field resets and stub pause but before containers
     * are cleared and runnables removed.
     */
    override fun onPlaybackError() {
        loadedDuration = 0.0
        adListIsEnded = false
        adAsStubLoading = false
        firstEventParams = null
        secondEventParams = null
        MessageFormatter.formatTimed("BravivioVastManager.vastAdsHasFinished() time=", "msg")
        val stub = stubPlayer
        if (stub != null) {
            stub.isFirstPlay = false
            stub.videoView?.pause()
            stubPlayer!!.suspendVideo()
        }
        (bravivioAdsManager as BravivioAdsManager2?)?.onAdsPlayingFinished()
        if (adContainer != null) {
            clearContainers()
            adContainer.removeAllViews()
        }
        showPending = true
        // A kept URL makes stub-as-ads available again for the next block.
        if (adAsStubUrl.isNotEmpty()) adsAsStubAvailable = true
        MessageFormatter.formatTimed("BravivioVastManager.removeBravivioRunnable() time=", "msg")
        if (mainHandler != null && bravivioRunnable != null) {
            try { mainHandler!!.removeCallbacks(bravivioRunnable!!) } catch (e: Exception) { e.printStackTrace() }
        }
        if (stubHandler != null && stubRunnable != null) {
            try { stubHandler!!.removeCallbacks(stubRunnable!!) } catch (e: Exception) { e.printStackTrace() }
        }
    }

    override fun onStubPlaybackEnded() {
        // A false resumeFlag swallows one stub end and rearms. initStubPlayer also sets it to
        // true.
        if (!resumeFlag) {
            resumeFlag = true
            return
        }
        (bravivioAdsManager as BravivioAdsManager2?)?.close()
    }

    fun resumePlaying() {
        MessageFormatter.formatTimed("BravivioVastManager.resumePlayingProcedure() time=", "msg")
        val isFirst: Boolean
        val first = firstVastView
        if (first != null && first.isSuspended) { setSuspended(first, false); isFirst = true }
        else {
            val second = secondVastView
            if (second != null && second.isSuspended) setSuspended(second, false)
            isFirst = false
        }
        notifyAdsVisible(false)
        // Continue only if an ad has started, time remains, and ads can still come from the queue,
        // an unfinished list or the stub URL.
        val canResume = isAdsStarted && isAllowedTime() &&
                (hasAvailableAds() || !adListIsEnded || adsAsStubAvailable)
        if (canResume) {
            isAdsPlaying()
            val now = System.currentTimeMillis()
            // Unlike onAdResumed, this does not subtract the current ad's duration.
            val remaining = bravivioDuration - (now - startTimeMs)
            initStubPlayer(remaining, buildEventParams(isFirst))
        } else {
            // Without more ads, the stub resumes only if it has content and is on its first play.
            // Otherwise the bravivio closes.
            if (stubPlayer!!.hasMoreContent() && stubPlayer!!.isFirstPlay) {
                clearContainers()
                stubPlayer!!.resumeVideoView2()
            } else if (bravivioAdsManager != null) {
                (bravivioAdsManager as BravivioAdsManager2).close()
            }
        }
    }

    // True while the next ad still fits into the remaining bravivio time
    fun isAllowedTime(): Boolean = bravivioDuration - (nextAdDurationSec * 1000L + totalOverDuration) >= 0

    fun initStubPlayer(durationMs: Long, params: ExtendedEventParams) {
        Log2.logTimed(StringBuilder("BravivioVastManager.initStubPlayer(").append(durationMs).append(") time="), "msg")
        val sp = stubPlayer!!
        sp.isPlaying = false
        MessageFormatter.formatTimed("StubPlayer.initVideoView() time=", "msg")
        if (sp.videoView == null) sp.createVideoView()
        // Rounds up to whole seconds: 25001 gives 26000, 25000 stays, and -500 gives 0.
        val rounded = (durationMs + 999L) / 1000L * 1000L
        stubPlayer!!.setVideoDuration(rounded)
        stubPlayer!!.eventParams = params
        if (stubPlayer!!.hasMoreContent()) {
            val s = stubPlayer!!
            s.awaitingStart = false
            // completionPending is cleared only when playNextLink returns true.
            if (s.playNextLink()) s.completionPending = false
        }
        resumeFlag = true
    }
}
