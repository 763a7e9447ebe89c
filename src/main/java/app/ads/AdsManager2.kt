/*
 * Coordinates three ad blocks, preroll, zenrefen and bravivio, for one Activity. The constructor
 * builds each manager over one VastConfigurator and attaches a listener that writes back into this
 * object's flags. Loads go through loadAndShowPrerollAds or loadZenrefenAds, which refuse while
 * ads are disabled or a preroll or zenrefen request is open, and stop bravivio's delayed tasks
 * until a listener's finish callback re-enables them. handlePauseResume and releaseAds read the
 * requesting and started flags to choose between tearing a block down and pausing or resuming its
 * video. A heartbeat tracker repeats every 30 seconds from scheduleHeartbeat until releaseAds
 * removes it.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import app.log.Log2
import dat.sdk.MainAdsCallback
import dat.sdk.R
import dat.sdk.library.configurator.data.StubMap
import dat.sdk.library.configurator.enums.TrackerEnum
import listeners.AdsBlockPlayingListener
import listeners.BlockFinishingListener
import listeners.PlayerManifestListener
import bravivio.BravivioAdsManager2
import zenrefen.ZenreFenAdView
import playback.PlaybackMode
import preroll.PrerollAdsManager
import tracking.VastUtils
import vast.VastConfigurator
import java.lang.ref.WeakReference

/**
 * Builds the bravivio, preroll and zenrefen managers over one VastConfigurator's settings and
 * params. It owns the flags their listeners update.
 */
class AdsManager2(val context: Context) {
    /**
     * Held weakly; the constructor casts context to Activity, so a non-Activity context throws
     * ClassCastException there, and the !! reads in the constructor need the Activity to still be
     * reachable.
     */
    val activityRef: WeakReference<Activity>
    val bravivioManager: BravivioAdsManager2
    val prerollManager: PrerollAdsManager
    val zenrefenManager: ZenreFenAdView
    val configurator: VastConfigurator

    /**
     * Every listener and setAdState casts this to MainAdsCallback before use, so a non-null value
     * of any other type throws at the first ad event.
     */
    var callback: AdsBlockPlayingListener? = null
    var playerListener: PlayerManifestListener? = null
    var eventListener: BlockFinishingListener? = null

    /**
     * Created lazily by scheduleHeartbeat; sendHeartbeat dereferences both with !!, so it must not
     * run before scheduleHeartbeat.
     */
    var handler: Handler? = null
    var heartbeatRunnable: Runnable? = null
    var adContainer: RelativeLayout? = null

    /**
     * Set only by loadAndShowPrerollAds and cleared by PrerollListener when the preroll finishes;
     * while it or zenrefenRequesting is true, both load methods do nothing.
     */
    var prerollRequesting = false
    /**
     * Cleared by ZenrefenListener on finish; read by the load guards and by handlePauseResume.
     */
    var zenrefenRequesting = false
    /**
     * prerollStarted is set by PrerollListener.onAdVideoStarted and zenrefenStarted by
     * ZenrefenListener on a playing event; handlePauseResume pauses or resumes a block's video
     * only once its flag is true.
     */
    var prerollStarted = false
    var zenrefenStarted = false
    /**
     * Per-block guards the listeners use so the blocked(true) and blocked(false) reports go out
     * once per block rather than on every playing event.
     */
    var prerollPlaying = false
    var bravivioPlaying = false
    var zenrefenPlaying = false
    /**
     * Defaults to false, so both load methods refuse until a caller sets it true.
     */
    var adsEnabled = false
    var adsStarted = false
    var playbackPaused = false

    init {
        // Resets VastUtils' listener before the new managers are built.
        VastUtils.eventListener = null
        activityRef = WeakReference(context as Activity)
        configurator = VastConfigurator(activityRef.get())
        // All three managers are built from configurator.settings and configurator.params.
        bravivioManager = BravivioAdsManager2(activityRef.get()!!, configurator.settings, configurator.params)
        bravivioManager.listener = BravivioListener(this)
        prerollManager = PrerollAdsManager(activityRef.get()!!, configurator.settings, configurator.params)
        prerollManager.listener = PrerollListener(this)
        zenrefenManager = ZenreFenAdView(activityRef.get()!!, configurator.settings, configurator.params)
        zenrefenManager.listener = ZenrefenListener(this)
        if (activityRef.get() != null) {
            // The adapter is registered with the Application, so it receives lifecycle events for
            // every Activity of the app, not only this one.
            activityRef.get()!!.application.registerActivityLifecycleCallbacks(FlatMapAdapter(this))
        }
    }

    /**
     * Lazily creates a main-looper Handler and a runnable that calls sendHeartbeat, then posts the
     * first heartbeat 30000 ms later; the chain continues because sendHeartbeat reposts the
     * runnable.
     */
    fun scheduleHeartbeat() {
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        if (heartbeatRunnable == null) {
            heartbeatRunnable = Runnable { sendHeartbeat() }
        }
        handler!!.postDelayed(heartbeatRunnable!!, 30000L)
    }

    /**
     * Notifies the callback through onAdStateChanged; the listeners call this with 4 when a block
     * plays and 0 when it finishes.
     */
    fun setAdState(state: Int) {
        (callback as MainAdsCallback?)?.onAdStateChanged()
    }

    fun loadZenrefenAds(resumeCount: Int, remainingSeconds: Int) {
        // A load is refused while ads are disabled or while a preroll or zenrefen request is in
        // flight.
        if (adsEnabled && !prerollRequesting && !zenrefenRequesting) {
            Log2.log("Load ADS from zenrefen.")
            // Closes bravivio without forcing and stops its delayed tasks; ZenrefenListener sets
            // idle back to true when the zenrefen finishes.
            bravivioManager.requestClose(false)
            bravivioManager.delayedTasks?.idle = false
            // The controller must exist; resumeCount becomes the attempt count and
            // remainingSeconds the reload limit, e.g. 12 becomes 12.0.
            val wrapper = zenrefenManager.controller!!
            wrapper.shouldResume = true
            wrapper.attemptCount = resumeCount
            wrapper.reloadLimit = remainingSeconds.toDouble()
            zenrefenManager.scheduled = true
            zenrefenManager.scheduleRunnable()
        }
    }

    /**
     * On pause, a preroll or zenrefen that is still requesting is torn down when canPause allows,
     * a started one only has its playing video paused, and bravivio is closed. On resume, only
     * started blocks are restarted.
     */
    fun handlePauseResume(isPause: Boolean) {
        if (isPause) {
            Log2.log(">>> PAUSED")
            Log2.log("MainAdsManager.requestPauseAds(), isPrerollRequestPlaying ? $prerollRequesting, isPrerollStarted ? $prerollStarted")
            // Requesting but not yet started: if canPause, record pendingResume, clear canPause
            // and pause, hide and reset the vast manager; otherwise only clear pendingResume.
            if (prerollRequesting && !prerollStarted) {
                if (prerollManager.canPause) {
                    prerollManager.pendingResume = true
                    prerollManager.canPause = false
                    prerollManager.vastManager?.let {
                        it.pauseAds()
                        it.hideAds()
                        it.resetAll()
                    }
                } else {
                    prerollManager.pendingResume = false
                }
            } else if (prerollStarted) {
                val vm = prerollManager.vastManager!!
                // DEFAULT pauses the first vast view when it is ready, else the second, and sends
                // CLIENT_AD_PAUSE with params built from the first view's readiness.
                if (vm.playbackMode == PlaybackMode.DEFAULT) {
                    val first = vm.isFirstVastReady
                    val second = vm.isSecondVastReady
                    if (first) vm.firstVastView?.pause() else if (second) vm.secondVastView?.pause()
                    val firstNow = vm.isFirstVastReady
                    vm.isSecondVastReady
                    VastUtils.sendAdTracker(TrackerEnum.CLIENT_AD_PAUSE, vm.buildEventParams(firstNow))
                } else if (vm.playbackMode == PlaybackMode.YANDEX) {
                    val first = vm.yandexFirstAds?.isActive ?: false
                    val second = vm.yandexSecondAds?.isActive ?: false
                    if (first) vm.yandexFirstAds?.videoPlayer?.pauseVideo() else if (second) vm.yandexSecondAds?.videoPlayer?.pauseVideo()
                }
                // Sent for both modes, so DEFAULT mode emits two CLIENT_AD_PAUSE trackers, one
                // with params and one with null.
                VastUtils.sendAdTracker(TrackerEnum.CLIENT_AD_PAUSE, null)
            }
            // Same tear-down-or-pause choice as the preroll above, applied to the zenrefen
            // controller.
            if (zenrefenRequesting && !zenrefenStarted) {
                if (zenrefenManager.canPause) {
                    zenrefenManager.pendingResume = true
                    zenrefenManager.canPause = false
                    zenrefenManager.controller?.let {
                        it.pauseAds()
                        it.hideAds()
                        it.resetAll()
                    }
                } else {
                    zenrefenManager.pendingResume = false
                }
            } else if (zenrefenStarted) {
                val vm = zenrefenManager.controller!!
                if (vm.playbackMode == PlaybackMode.DEFAULT) {
                    val first = vm.isFirstVastReady
                    val second = vm.isSecondVastReady
                    if (first) vm.firstVastView?.pause() else if (second) vm.secondVastView?.pause()
                    val firstNow = vm.isFirstVastReady
                    vm.isSecondVastReady
                    VastUtils.sendAdTracker(TrackerEnum.CLIENT_AD_PAUSE, vm.buildEventParams(firstNow))
                } else if (vm.playbackMode == PlaybackMode.YANDEX) {
                    val first = vm.yandexFirstAds?.isActive ?: false
                    val second = vm.yandexSecondAds?.isActive ?: false
                    if (first) vm.yandexFirstAds?.videoPlayer?.pauseVideo() else if (second) vm.yandexSecondAds?.videoPlayer?.pauseVideo()
                }
                VastUtils.sendAdTracker(TrackerEnum.CLIENT_AD_PAUSE, null)
            }
            // A bravivio that can close is force-closed on pause.
            if (bravivioManager.isAdsShowing) {
                Log2.log(">>> FORCE_CLOSE_ADS")
                bravivioManager.requestClose(true)
            }
        } else {
            Log2.log(">>> RESUMED")
            // Blocks paused while still requesting are not restarted here; only a started block
            // resumes.
            if (prerollStarted) {
                val vm = prerollManager.vastManager!!
                if (vm.playbackMode == PlaybackMode.DEFAULT) {
                    // startVastManager receives the current readiness of both views;
                    // CLIENT_AD_RESUME is then sent with params and, after the mode branch, once
                    // more with null, as on pause.
                    vm.startVastManager(vm.isFirstVastReady, vm.isSecondVastReady)
                    val firstNow = vm.isFirstVastReady
                    vm.isSecondVastReady
                    VastUtils.sendAdTracker(TrackerEnum.CLIENT_AD_RESUME, vm.buildEventParams(firstNow))
                } else if (vm.playbackMode == PlaybackMode.YANDEX) {
                    val first = vm.yandexFirstAds?.isActive ?: false
                    val second = vm.yandexSecondAds?.isActive ?: false
                    // Resumes the active yandex player, first before second, and marks yandex
                    // playback as running.
                    if (first) { vm.yandexFirstAds?.videoPlayer?.resumeVideo(); vm.setYandexPlaying(true) } else if (second) { vm.yandexSecondAds?.videoPlayer?.resumeVideo(); vm.setYandexPlaying(true) }
                }
                VastUtils.sendAdTracker(TrackerEnum.CLIENT_AD_RESUME, null)
            }
            // Same resume steps for the zenrefen controller.
            if (zenrefenStarted) {
                val vm = zenrefenManager.controller!!
                if (vm.playbackMode == PlaybackMode.DEFAULT) {
                    vm.startVastManager(vm.isFirstVastReady, vm.isSecondVastReady)
                    val firstNow = vm.isFirstVastReady
                    vm.isSecondVastReady
                    VastUtils.sendAdTracker(TrackerEnum.CLIENT_AD_RESUME, vm.buildEventParams(firstNow))
                } else if (vm.playbackMode == PlaybackMode.YANDEX) {
                    val first = vm.yandexFirstAds?.isActive ?: false
                    val second = vm.yandexSecondAds?.isActive ?: false
                    if (first) { vm.yandexFirstAds?.videoPlayer?.resumeVideo(); vm.setYandexPlaying(true) } else if (second) { vm.yandexSecondAds?.videoPlayer?.resumeVideo(); vm.setYandexPlaying(true) }
                }
                VastUtils.sendAdTracker(TrackerEnum.CLIENT_AD_RESUME, null)
            }
        }
    }

    /**
     * Needs handler and heartbeatRunnable set by scheduleHeartbeat. Each run sends one HEARTBEAT
     * tracker and reposts itself 30000 ms later, so heartbeats continue until releaseAds removes
     * the runnable.
     */
    fun sendHeartbeat() {
        VastUtils.sendAdTracker(TrackerEnum.HEARTBEAT, null)
        handler!!.postDelayed(heartbeatRunnable!!, 30000L)
    }

    /**
     * Runs in two stages: the stub stage runs even when adsEnabled is false or a request is open,
     * and only the load stage is gated.
     */
    fun loadAndShowPrerollAds(reloadCount: Int, startOffsetMillis: Int) {
        val preroll = prerollManager
        val stubPlayer = preroll.vastManager!!.stubPlayer
        Log2.log("StubPlayer.checkConcreteDuration(4000) time=" + System.currentTimeMillis())
        // Show a 4000 ms stub if the stub map has one of that duration
        if (StubMap.stabMapContainsDuration(stubPlayer.stubMap, Math.round(4000L / 1000.0f))) {
            // Any preroll the vast manager already holds is torn down first, the same way a
            // requesting preroll is on pause.
            if (preroll.canPause) {
                preroll.pendingResume = true
                preroll.canPause = false
                preroll.vastManager?.let {
                    it.pauseAds()
                    it.hideAds()
                    it.resetAll()
                }
            } else {
                preroll.pendingResume = false
            }
            val vastManager = preroll.vastManager!!
            Log2.log("PrerollVastManager.initStubPlayer(4000) time=" + System.currentTimeMillis())
            val player = vastManager.stubPlayer
            player.completionPending = false
            Log2.log("StubPlayer.initVideoView() time=" + System.currentTimeMillis())
            // The video view is created once and reused on later calls.
            if (player.videoView == null) {
                player.createVideoView()
            }
            vastManager.stubPlayer.setVideoDuration(4000L)
            // The stub video view is added only when no view with id stub_container is found in
            // the root container.
            if (vastManager.rootContainer.findViewById<View>(R.id.stub_container) == null) {
                Log2.log("### PrerollVastManager vastContainer added")
                vastManager.rootContainer.addView(vastManager.stubPlayer.videoView)
            } else {
                Log2.log("### PrerollVastManager vastContainer already present")
            }
            // Marks the stub player playing and plays its next link; completionPending is cleared
            // again only when playNextLink returns true.
            if (vastManager.stubPlayer.hasMoreContent()) {
                val shownPlayer = vastManager.stubPlayer
                shownPlayer.isPlaying = true
                Log2.log("### Preroll STUB to show: " + shownPlayer.linkChain[0].toString())
                if (shownPlayer.playNextLink()) {
                    // completionPending stays set when playNextLink fails.
                    shownPlayer.completionPending = false
                }
            }
        }
        if (adsEnabled && !prerollRequesting && !zenrefenRequesting) {
            Log2.log("Load and Show ADS from preroll.")
            // Setting this before loading makes repeat preroll or zenrefen loads refuse until
            // PrerollListener clears it.
            prerollRequesting = true
            bravivioManager.requestClose(false)
            bravivioManager.delayedTasks?.idle = false
            // Reload limit in seconds: 4000 / 1000 = 4 plus startOffsetMillis, e.g.
            // startOffsetMillis 6 gives 10.0.
            val limit = 4000L.toInt() / 1000 + startOffsetMillis
            // reloadCount becomes the attempt count; loadFirstAds then starts the request, and
            // PrerollListener clears prerollRequesting when the preroll finishes.
            val wrapper = prerollManager.vastManager!!
            wrapper.shouldResume = true
            wrapper.attemptCount = reloadCount
            wrapper.reloadLimit = limit.toDouble()
            wrapper.loadFirstAds()
        }
    }

    /**
     * Stops heartbeats and closes the bravivio. Preroll and zenrefen are torn down only when
     * canPause is true. The requesting flags are left unchanged.
     */
    fun releaseAds() {
        if (handler != null && heartbeatRunnable != null) {
            Log2.log("Removing heartbeats")
            // removeCallbacks drops every queued post of the runnable, which ends the
            // self-reposting heartbeat chain.
            handler!!.removeCallbacks(heartbeatRunnable!!)
        }
        bravivioManager.close()
        // Unlike the pause path, pendingResume is left untouched, and shouldResume is set true
        // after the reset when a vast manager exists.
        if (prerollManager.canPause) {
            prerollManager.canPause = false
            prerollManager.vastManager?.let {
                it.pauseAds()
                it.hideAds()
                it.resetAll()
                prerollManager.vastManager!!.shouldResume = true
            }
        }
        if (zenrefenManager.canPause) {
            zenrefenManager.canPause = false
            zenrefenManager.controller?.let {
                it.pauseAds()
                it.hideAds()
                it.resetAll()
                zenrefenManager.controller!!.shouldResume = true
            }
        }
    }
}
