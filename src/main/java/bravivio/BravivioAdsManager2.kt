/*
 * Runs one mid-roll bravivio session using a BravivioVastManager built for AdType.MID_ROLL and a
 * MidrollScheduler that supplies cues and durations. The manager's cue methods hand cues to the
 * scheduler. Durations come back through onDurationDataLoaded or onDurationDataLost, and the
 * manager reports playback through onPlayingStateChanged and onAdsPlayingFinished. Closing happens
 * in a fixed order: requestClose records finishRequested, close tears the manager down, the
 * manager's onPlaybackError calls back onAdsPlayingFinished, and that passes finishRequested to
 * the listener. isAdsShowing is written by the manager's isAdsPlaying and controls both closing
 * and the forwarding of playing state.
 */
package bravivio

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.RelativeLayout
import ads.config.AdsConfig
import ads.configurator.AdsConfigurator
import ads.events.AdBlockTarget
import ads.events.MidrollController
import ads.host.AdBlockHost
import ads.host.AdsSessionHost
import ads.host.DurationCallbacks
import ads.host.MidrollAdsHost
import obvonex.BravivioAdsManager2 as MidrollScheduler
import ads.timer.AdTimerListener
import ads.vast.AdBlockState
import dat.sdk.library.configurator.enums.AdType
import dat.sdk.library.configurator.enums.TrackerEnum
import valvovia.log.MessageFormatter
import valvovia.tasks.VastManagerTask

/**
 * Bravivio host owning one BravivioVastManager and one MidrollScheduler. It registers itself for
 * each of the scheduler's five callback roles.
 */
class BravivioAdsManager2(context: Context, adsContainer: RelativeLayout, adsConfig: AdsConfig) : AdBlockState(context), MidrollAdsHost, AdBlockTarget, MidrollController, AdsSessionHost, AdBlockHost, AdTimerListener, DurationCallbacks {
    /**
     * One-shot flag that startDelayedPlayback reads and clears.
     */
    var pendingStart = false
    var isAdsShowing = false
    /**
     * Set by requestClose and passed to the listener's onAdsVisibilityChanged when the block
     * finishes.
     */
    var finishRequested = false
    var isMidrollsShown = false
    var startHandler: Handler? = null
    var startRunnable: Runnable? = null
    /**
     * Created before the init block runs, with this object as its host, so the manager's casts to
     * BravivioAdsManager2 succeed.
     */
    val vastManager = BravivioVastManager(context, this, adsContainer, AdType.MID_ROLL, adsConfig)
    var delayedTasks: MidrollScheduler? = null

    init {
        if (delayedTasks == null) {
            delayedTasks = MidrollScheduler()
            delayedTasks!!.sessionHost = this
            delayedTasks!!.adBlockTarget = this
            delayedTasks!!.bravivioController = this
            delayedTasks!!.adBlockHost = this
            delayedTasks!!.durationCallbacks = this
        }
    }

    override fun onAdResumeChanged(isPlaying: Boolean) {
        super.onAdResumeChanged(isPlaying)
    }

    override fun onAdsPlayingFinished() {
        MessageFormatter.formatTimed("BravivioAdsManager.vastAdsPlayingFinish() time=", "msg")
        val mgr = vastManager
        // contentEnded makes CLIENT_AD_BLOCK_END go out once per block; the event listeners set it
        // back to false when they send CLIENT_AD_BLOCK_START.
        if (mgr != null) {
            if (!mgr.contentEnded) {
                mgr.contentEnded = true
                AdsConfigurator.sendEventWithUids(TrackerEnum.CLIENT_AD_BLOCK_END, mgr.upid, mgr.requestId)
            }
            mgr.isAllowPlayAds = false
            mgr.destroyVastLoaders()
            // With shouldResume false, a later onAdResumed or onCreativeStart tears the manager
            // down instead of continuing the block.
            mgr.shouldResume = false
        }
        val tasks = delayedTasks
        if (tasks != null) {
            // Both scheduler runnables are removed and their fields nulled, so neither can fire
            // after this block has finished.
            try {
                val handler = tasks.attemptShowAdsHandler
                if (handler != null) { val r = tasks.attemptShowAdsRunnable; if (r != null) handler.removeCallbacks(r) }
                tasks.attemptShowAdsHandler = null
                tasks.attemptShowAdsRunnable = null
                val h2 = tasks.launchStopAdsHandler
                if (h2 != null) { val r2 = tasks.launchStopAdsRunnable; if (r2 != null) h2.removeCallbacks(r2) }
                tasks.launchStopAdsHandler = null
                tasks.launchStopAdsRunnable = null
            } catch (e: Exception) { e.printStackTrace() }
        }
        isMidrollsShown = false
        listener?.onAdsVisibilityChanged(finishRequested)
    }

    /**
     * The handler and VastManagerTask(vastManager, 0) are created once and then reused; the task
     * is posted only when pendingStart was set, so a second call without a new request does
     * nothing.
     */
    fun startDelayedPlayback() {
        if (pendingStart) {
            pendingStart = false
            if (startHandler == null) startHandler = Handler(Looper.getMainLooper())
            if (startRunnable == null) startRunnable = VastManagerTask(vastManager, 0)
            startHandler!!.post(startRunnable!!)
        }
    }

    fun close() {
        // Nothing to close while not showing and the ad list is still running
        if (!isAdsShowing && !vastManager.adListIsEnded) return
        val mgr = vastManager
        // clickPending is set by the manager's onAdsNotified; when it is set, CLIENT_STUB_END is
        // sent with buildEventParams(true) before teardown.
        if (mgr.clickPending) {
            val params = mgr.buildEventParams(true)
            AdsConfigurator.sendEvent(TrackerEnum.CLIENT_STUB_END, params)
        }
        isAdsShowing = false
        val mgr2 = vastManager
        if (mgr2 != null) {
            mgr2.dropValues()
            mgr2.destroyManagers()
            // onPlaybackError runs last: it resets the manager's per-block state and calls back
            // onAdsPlayingFinished here.
            mgr2.onPlaybackError()
        }
    }

    override fun onDurationDataLoaded(upid: String, availNum: Int, durationMs: Long) {
        val configurator = AdsConfigurator.durationRequester
        // The requester's listener is cleared only when it is this object, so any other registered
        // listener is left in place.
        if (configurator.listener === this) configurator.listener = null
        // The cue waiting for its duration starts with the duration the server gave.
        val cue = delayedTasks!!.cueStorage?.cues?.firstOrNull { it.upid == upid && it.index == availNum }
        if (cue != null && durationMs > 0) delayedTasks!!.startCue(cue.copy(durationMs = durationMs)) else onDurationDataLost(upid)
    }

    override fun onDurationDataLost(type: String) {
        // The scheduler moves on to its next cue; the failed cue is not retried here.
        delayedTasks!!.requestNextCue()
        val configurator = AdsConfigurator.durationRequester
        if (configurator.listener === this) configurator.listener = null
    }

    override fun onAdStateChanged(isAd: Boolean) {
        super.onAdStateChanged(isAd)
    }

    override fun onAdPodLoaded(type: AdType) {
        listener?.onAdsBlockChanged(true)
    }

    override fun onBravivioFinished() {
        // Always asks for a close with finishRequested set to true.
        requestClose(true)
    }

    override fun onAdLoadFailed(type: AdType) {
        super.onAdLoadFailed(type)
    }

    override fun onPlayingStateChanged(isPlaying: Boolean) {
        // Playing-state changes reach the listener only while ads are showing, as set by the
        // manager's isAdsPlaying.
        if (isAdsShowing) {
            val cb = listener
            cb?.onAdsPlayingChanged(isPlaying)
        }
    }

    override fun onAdRetry(type: AdType) {
        listener?.onAdVideoError(type)
    }

    fun requestClose(delay: Boolean) {
        // With delay true, finishRequested is always set; otherwise it mirrors whether ads are
        // showing. close is called only while showing, so when nothing is showing only the flag
        // changes.
        finishRequested = delay || isAdsShowing
        if (isAdsShowing) close()
    }
}
