/*
 * Schedules midroll ad blocks from stored cues. startCue subtracts a cue's age from its delay,
 * drops cues that are already late and moves on to the next stored cue, and for cues with a
 * positive duration fills in the host's vastManager and posts a show task on a main-looper
 * handler. If the duration is not positive, it asks a server for it instead. The show task,
 * attemptShowAds, posts a stop task through the controller's delayedTasks, and that stop task runs
 * closeByTime, which reports the end of the block and closes it. The host fields must be set
 * before these methods run, because each one is cast where it is used.
 */
package obvonex

import ads.events.AdBlockTarget
import ads.events.MidrollController
import android.net.Uri
import android.os.Handler
import android.os.Looper
import ads.host.AdBlockHost
import ads.host.AdsSessionHost
import ads.host.DurationCallbacks
import ads.configurator.AdsConfigurator
import cuepoints.CueStorage
import markers.MidrollCue
import dat.sdk.library.configurator.enums.TrackerEnum
import debuglog.Log2
import bravivio.BravivioAdsManager2 as BravivioAdsManager
import valvovia.format.MessageFormatter
import logging.LogPublicHolder

/**
 * Coordinates bravivio cues and delayed show/stop tasks. Each host field is cast to
 * BravivioAdsManager where it is used, so any other implementation throws ClassCastException.
 */
class BravivioAdsManager2 {

    /**
     * Set by startCueLoading just before the loading task starts, and only when sessionHost is
     * non-null.
     */
    var cueList: ArrayList<MidrollCue>? = null
    var pendingCueList: ArrayList<MidrollCue>? = null
    /**
     * requestNextCue does nothing while this is null.
     */
    var cueStorage: CueStorage? = null

    // region Ads launch tasks

    var launchStopAdsHandler: Handler? = null
    /**
     * Built only once, so it keeps the duration from the first scheduleMidrolls call even when
     * later calls pass other durations.
     */
    var launchStopAdsRunnable: Runnable? = null

    var attemptShowAdsHandler: Handler? = null
    /**
     * Replaced on every scheduleMidrolls call so it carries that call's duration.
     */
    var attemptShowAdsRunnable: Runnable? = null

    // endregion

    var sessionHost: AdsSessionHost? = null
    /**
     * adBlockTarget, sessionHost, bravivioController, adBlockHost and durationCallbacks are each
     * cast to BravivioAdsManager at their single use site.
     */
    var adBlockTarget: AdBlockTarget? = null
    var bravivioController: MidrollController? = null
    var adBlockHost: AdBlockHost? = null
    var durationCallbacks: DurationCallbacks? = null

    /**
     * Cleared by startCue and set again only when requestNextCue finds no usable cue.
     */
    var idle = true

    /**
     * cueIndex is passed straight to the loading task. Without a sessionHost the cue list is not
     * stored and no task runs.
     */
    fun startCueLoading(cueList: ArrayList<MidrollCue>, cueIndex: Long) {
        if (sessionHost != null) {
            this.cueList = cueList
            CueLoadingTask(this).execute(cueIndex)
        }
    }

    /**
     * Handlers and the stop runnable are created only on the first call and reused later. The show
     * runnable is rebuilt on each call so it carries the current duration.
     */
    fun scheduleMidrolls(stubTimeMs: Long, durationMs: Long) {
        Log2.logWithTime(
            StringBuilder("initializationAdsHandlers(").append(stubTimeMs).append(", ").append(durationMs)
                .append(")  time="),
            "msg"
        )

        // The show task fires CONNECT_TIMEOUT before the stub time, so connecting can start early.
        val bravivioDelayBeforeStubMs = stubTimeMs - AdsConfigurator.CONNECT_TIMEOUT
        // Adds 1200 ms to the block length, for example 30000 becomes 31200, and attemptShowAds
        // later uses this value to time the stop task.
        val bravivioDurationMs = durationMs + 1200L

        // Both handlers use the main looper, so the show and stop runnables run on the main
        // thread.
        if (launchStopAdsHandler == null) {
            launchStopAdsHandler = Handler(Looper.getMainLooper())
        }
        if (launchStopAdsRunnable == null) {
            launchStopAdsRunnable = Runnable { closeByTime(bravivioDurationMs) }
        }
        if (attemptShowAdsHandler == null) {
            attemptShowAdsHandler = Handler(Looper.getMainLooper())
        }
        attemptShowAdsRunnable = Runnable { attemptShowAds(bravivioDurationMs) }

        Log2.logWithTime(StringBuilder("attemptShowMidrolls(").append(bravivioDelayBeforeStubMs).append(") time="), "msg")
        // Nothing is removed from the handler first, so each call queues its own show task.
        attemptShowAdsHandler?.let { handler ->
            attemptShowAdsRunnable?.let { runnable ->
                handler.postDelayed(runnable, bravivioDelayBeforeStubMs)
                Log2.logWithTime(
                    StringBuilder("attemptShowAdsHandler.postDelayed(attemptShowAdsRunnable, ")
                        .append(bravivioDelayBeforeStubMs).append(") time="),
                    "msg"
                )
            }
        }
    }

    /**
     * Runs from launchStopAdsRunnable. This requires adBlockTarget to be a BravivioAdsManager with
     * a non-null vastManager.
     */
    fun closeByTime(duration: Long) {
        // Reports the end of the ad block only once, then closes the block
        (adBlockTarget as BravivioAdsManager) .let {
            // Throws if vastManager is null, before any event is sent.
            val vastManager = it.vastManager!!
            // contentEnded lets the block-end tracker event go out at most once per vastManager,
            // while close() still runs on every call.
            if (!vastManager.contentEnded) {
                vastManager.contentEnded = true
                AdsConfigurator.sendEventWithUids(TrackerEnum.CLIENT_AD_BLOCK_END, vastManager.upid, vastManager.requestId)
            }
            it.close()
        }
    }

    /**
     * Picks the next cue to play, or marks the manager idle when storage is empty or blocked.
     */
    fun requestNextCue() {
        cueStorage?.let {
            LogPublicHolder.log(">>> requestNextCueFromStorage! Cue SIZE is ${it.cues.size}")

            if ((it.cues.isNotEmpty()) && (cueStorage?.isBlocked() == false)) {
                LogPublicHolder.log(">>> useCueFromStorage!")
                // The cue is passed on but stays in storage; startCue removes only cues that are
                // already late.
                startCue(it.cues.first)
            } else {
                idle = true
                LogPublicHolder.log(">>> CueStorage is empty!")
            }
        }
    }

    /**
     * Sets idle to false even on paths that end up scheduling nothing.
     */
    fun startCue(cue: MidrollCue) {
        idle = false

        val duration: Long = cue.durationMs
        // Time left until the ad should start. Example: delayMs 8000, and the cue was stamped 3000
        // ms ago, gives 5000; stamped 9000 ms ago gives -1000, which counts as late.
        val cueDelayFromStartAd = cue.delayMs - (System.currentTimeMillis() - cue.timestampMs)

        LogPublicHolder.log(">>> CueId = ${cue.id}")
        LogPublicHolder.log("Start after delayBeforeAdStart = $cueDelayFromStartAd, duration $duration")

        // A late cue is removed and the next one is tried, so this recursion keeps going until a
        // cue is on time or the storage is empty or blocked.
        if (cueDelayFromStartAd < 0) {
            LogPublicHolder.log(">>> ALARM!!! cueDelayFromStartAd is " + cueDelayFromStartAd + ", tagsListManifest = " + cue.tags)
            cueStorage?.cues?.remove(cue)
            requestNextCue()
        } else if (duration > 0) {
            // The cue's upid and index are copied to the vastManager, and its over-duration is
            // reset, before the show task is scheduled.
            val vastManager = (sessionHost as BravivioAdsManager).vastManager
            vastManager?.upid = cue.upid
            vastManager?.stubStartIndex = cue.index
            vastManager?.let {
                it.totalOverDuration = 0L
                it.bravivioDuration = duration
            }
            scheduleMidrolls(cueDelayFromStartAd, duration)
            (adBlockHost as BravivioAdsManager).let {
                // pendingStart is set before startDelayedPlayback runs.
                it.pendingStart = true
                it.startDelayedPlayback()
            }
        } else {
            LogPublicHolder.log(">>> ALARM!!! Duration is $duration")
            // The duration is unknown, so it is requested from the server
            val manager = durationCallbacks as BravivioAdsManager
            // The listener is set before the request, so the response goes to the
            // durationCallbacks manager.
            AdsConfigurator.durationRequester.listener = manager
            MessageFormatter.logWithTime("### DURATION request started, time = ", "msg")
            val requester = AdsConfigurator.durationRequester
            // The host comes from the ctv.dat.domain system property when it is set, otherwise
            // from the fixed fallback. The query carries stream, bundle, cue upid and avail
            // number.
            val durationRequesterUrl = Uri.Builder()
                .scheme("https")
                .encodedAuthority(System.getProperty("ctv.dat.domain") ?: "sdk.adservice.example")
                .appendEncodedPath("blocks/dur")
                .appendQueryParameter("stream_id", AdsConfigurator.streamId)
                .appendQueryParameter("bundle_id", AdsConfigurator.bundleId)
                .appendQueryParameter("upid", cue.upid)
                .appendQueryParameter("avail_num", cue.index.toString())
                .build()
                .toString()
            // Nothing is scheduled on this path, and idle stays false.
            requester.request(durationRequesterUrl)
        }
    }

    /**
     * Called from the show runnable, with the duration already extended by scheduleMidrolls.
     */
    fun attemptShowAds(durationMs: Long) {
        Log2.logWithTime(StringBuilder("attemptShowAdsRunnable duration=").append(durationMs).append(" time="), "msg")

        (bravivioController as BravivioAdsManager).let {
            Log2.logWithTime(StringBuilder("BravivioAdsManager.needShowMidrolls(").append(durationMs).append(") time="), "msg")

            // Once isMidrollsShown is true, later show tasks do nothing.
            if (!it.isMidrollsShown) {
                it.vastManager!!.startTimeMs = System.currentTimeMillis()

                // Example: a cue of 30000 ms reaches here as 31200, and the stop task is posted
                // CONNECT_TIMEOUT before that.
                val bravivioDelayBeforeStartMs = durationMs - AdsConfigurator.CONNECT_TIMEOUT

                val delayedTasks = it.delayedTasks!!
                Log2.logWithTime(StringBuilder("launchStopAds(").append(bravivioDelayBeforeStartMs).append(") time="), "msg")
                // Uses the handler and runnable from the controller's delayedTasks, not the fields
                // of this instance, and throws if either one is null.
                delayedTasks.launchStopAdsHandler!!.postDelayed(delayedTasks.launchStopAdsRunnable!!, bravivioDelayBeforeStartMs)

                // isMidrollsShown is set only if ads are already playing at this moment, so a
                // later show task can post another stop task.
                it.vastManager!!.isLaunched = true
                if (it.vastManager!!.isAdsPlaying()) {
                    it.isMidrollsShown = true
                }
            }
        }
    }
}
