/*
 * Runs one bravivio block: a time budget in ms, filled by VAST ads in two slots, with a stub
 * player covering whatever time the ads leave. setVastView and setYandexAds attach the listener
 * classes, which call back into resumePlaying, initStubPlayer, notifyAdsVisible and
 * onPlaybackError as ads load, start, resume and end. isAdsPlaying either starts a prepared slot
 * or asks for more ads. resumePlaying decides after each ad whether to continue, fall back to the
 * stub or close the host, and onPlaybackError resets the per-block state for the next block.
 * loadingCreatives and handleMarkersList turn manifest cue tags, or a single cue, into scheduler
 * cues.
 */
package bravivio

import android.content.Context
import android.os.Handler
import android.widget.RelativeLayout
import ads.config.AdsConfig
import ads.host.MidrollAdsHost
import ads.host.VastViewListener
import ads.manager.VastPlayManager2
import ads.logging.Log2
import ads.vast.BaseVastManager2
import ads.yandex.YandexAds2
import callbacks.StubPlayerListener as StubPlaybackListener
import dat.sdk.library.configurator.data.ExtendedEventParams
import dat.sdk.library.configurator.enums.AdType
import valvovia.log.MessageFormatter
import stub.StubPlayer2
import markers.MidrollCue

/**
 * Tracks the bravivio time budget, two ad slots and a stub player that fills the gaps. The host is
 * cast to BravivioAdsManager2 wherever it is used.
 */
class BravivioVastManager(context: Context, val bravivioAdsManager: MidrollAdsHost?, adsContainer: RelativeLayout, adType: AdType, adsConfig: AdsConfig) : BaseVastManager2(context, adsContainer, adType, adsConfig), VastViewListener, StubPlaybackListener {
    /**
     * Created lazily by VastAdEventListener.onAdResumed to post task 1 after 200 ms;
     * onPlaybackError removes the pending post.
     */
    var stubHandler: Handler? = null
    var stubRunnable: Runnable? = null
    /**
     * Posts bravivioRunnable 1 s after a block's first isAdsPlaying call; onPlaybackError removes
     * the pending post.
     */
    var mainHandler: Handler? = null
    var stubPlayer: StubPlayer2? = null
    var bravivioRunnable: BravivioHandlerHolder? = null
    /**
     * Set by onAdsNotified; close then sends CLIENT_STUB_END.
     */
    var clickPending = false
    /**
     * Held in seconds, not ms: set from onAdPaused and from the player's duration updates, and
     * multiplied back by 1000 in isAllowedTime.
     */
    var nextAdDurationSec: Long = 0
    var totalOverDuration: Long = 0
    /**
     * Block budget in ms; it is passed in seconds to the ad URL and to loadAdsAsStub.
     */
    var bravivioDuration: Long = 0
    /**
     * Sum of the onViewLoaded durations for the block, cleared by onPlaybackError.
     */
    var loadedDuration = 0.0
    var startTimeMs: Long = 0
    /**
     * One-shot per block: isAdsPlaying clears it after posting bravivioRunnable, and
     * onPlaybackError sets it again.
     */
    var showPending = true
    /**
     * When false, the next onStubCompleted is ignored and sets the flag back to true instead of
     * closing; initStubPlayer also sets it to true.
     */
    var resumeFlag = true
    /**
     * Stub-ad fallback: a non-empty URL from setStubUrl makes it available, onNoAdsAvailable
     * starts one load, and onPlaybackError restores availability from the URL.
     */
    var adAsStubLoading = false
    var adAsStubUrl = ""
    var adsAsStubAvailable = false
    /**
     * Set when the ad list runs out and cleared per block; close and resumePlaying read it.
     */
    var adListIsEnded = false
    var stubStartIndex = -1
    /**
     * Guards CLIENT_AD_BLOCK_END in the host's onAdsPlayingFinished.
     */
    var contentEnded = false
    var isLaunched = false

    override fun setVastView(vastView: VastPlayManager2) {
        // Each view gets its own listeners, which keep the ready flags as they are at this call;
        // for a view without an IMA manager the listeners are only stored on the view.
        val adListener = VastAdEventListener(this, isFirstReady, isSecondReady, vastView)
        vastView.eventListener = adListener
        vastView.manager?.addAdEventListener(adListener)
        val errorListener = BravivioVastErrorListener(this, isFirstReady, isSecondReady)
        vastView.errorListener = errorListener
        vastView.manager?.addAdErrorListener(errorListener)
    }

    override fun onAdsExhausted(adType: AdType) {
        // Exhausted ads also end any stub-ad load, so onNoAdsAvailable starts no other until
        // onPlaybackError restores availability.
        if (adAsStubLoading) {
            adAsStubLoading = false
            adsAsStubAvailable = false
        }
        val handler = bravivioAdsManager
        if (handler != null) (handler as BravivioAdsManager2).listener?.onAdVideoError(adType)
    }

    override fun setYandexAds(yandexPlayer: YandexAds2) {
        val listener = StubPlayerListener(this)
        yandexPlayer.videoPlayer?.playbackController = listener
        // isAdsPlaying starts a prepared player only while isAdsPaused is true, so setting it lets
        // the next call play rather than load.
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
        // adAsStubLoading blocks repeated loads, so the stub ad is loaded at most once per block.
        // Example: a 90000 ms budget and 37.6 s loaded pass 90 and 37, because toInt truncates.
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
        // A visible ad ends the stub-ad load; the host forwards the visibility state only while it
        // shows ads.
        if (visible && adAsStubLoading) adAsStubLoading = false
    }

    fun setStubUrl(stubUrl: String) {
        // An empty URL keeps the previous URL and its availability.
        if (stubUrl.isNotEmpty()) {
            adsAsStubAvailable = true
            adAsStubUrl = stubUrl
        }
    }

    /**
     * The budget is passed in whole seconds, for example 59999 ms gives 59; queuePosition is read
     * on each call, and spotId advances with each resumed ad or started creative.
     */
    override fun getAdsUrl(): String =
        dataAds!!.getUrl(adType, queuePosition.get(), spotId, bravivioDuration / 1000, upid)

    /**
     * Returns true when it started a slot and false when it only requested ads, and the host's
     * isAdsShowing follows the result. A loaded, paused slot is started; a loaded slot that is not
     * paused asks for more ads; a ready, paused player is played; anything else loads.
     */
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

    override fun onPlaybackError() {
        // Per-block state is cleared and the stub is paused and suspended, then the host's
        // onAdsPlayingFinished runs, and only after that are the views removed.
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
        if (rootContainer != null) {
            clearContainers()
            rootContainer.removeAllViews()
        }
        // Re-arms the first-play flag and the stub-ad fallback for the next block.
        showPending = true
        if (adAsStubUrl.isNotEmpty()) adsAsStubAvailable = true
        MessageFormatter.formatTimed("BravivioVastManager.removeBravivioRunnable() time=", "msg")
        // The pending 1 s and 200 ms posts are removed so they cannot fire after the block ends.
        if (mainHandler != null && bravivioRunnable != null) {
            try { mainHandler!!.removeCallbacks(bravivioRunnable!!) } catch (e: Exception) { e.printStackTrace() }
        }
        if (stubHandler != null && stubRunnable != null) {
            try { stubHandler!!.removeCallbacks(stubRunnable!!) } catch (e: Exception) { e.printStackTrace() }
        }
    }

    override fun onStubCompleted() {
        if (!resumeFlag) {
            resumeFlag = true
            return
        }
        (bravivioAdsManager as BravivioAdsManager2?)?.close()
    }

    fun resumePlaying() {
        MessageFormatter.formatTimed("BravivioVastManager.resumePlayingProcedure() time=", "msg")
        val isFirst: Boolean
        // The first suspended view is unsuspended in preference to the second, and isFirst records
        // which one it was, for the stub's event parameters.
        val first = firstVastView
        if (first != null && first.isSuspended) { setSuspended(first, false); isFirst = true }
        else {
            val second = secondVastView
            if (second != null && second.isSuspended) setSuspended(second, false)
            isFirst = false
        }
        notifyAdsVisible(false)
        // Continuing needs ads to have started and the next ad to fit the budget, plus one of: ads
        // on hand, an ad list not yet ended, or a stub ad still available.
        val canResume = isAdsStarted && isAllowedTime() &&
                (hasAvailableAds() || !adListIsEnded || adsAsStubAvailable)
        if (canResume) {
            // Example: a 60000 ms budget that started 45000 ms ago leaves 15000 ms for the stub.
            isAdsPlaying()
            val now = System.currentTimeMillis()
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

    /**
     * Runs 200 ms after an ad resumed (VastManagerTask 1): the view of the playing slot is shown,
     * the other one hidden.
     */
    fun runPendingTask() {
        showViewAfterAdResumed()
    }

    /**
     * A cue given from outside (a forced start) goes to the scheduler like the manifest's cues.
     */
    fun handleMarkersList(cue: MidrollCue) {
        (bravivioAdsManager as BravivioAdsManager2?)?.delayedTasks?.startCueLoading(arrayListOf(cue), 0)
    }

    /**
     * Reads the ad breaks of an HLS media playlist's tag lines, its first segment played at
     * timestamp (ms): each EXT-X-CUE-OUT opens a break after the segments before it, lasting its
     * DURATION (seconds; none makes the scheduler ask the server), named by the media sequence of
     * the segment it opens.
     */
    fun loadingCreatives(manifest: ArrayList<String>, timestamp: Long) {
        val cues = ArrayList<MidrollCue>()
        var sequence = 0L
        var offsetMs = 0.0
        for (tag in manifest) {
            when {
                // A sequence number that cannot be read restarts the count at 0.
                tag.startsWith("#EXT-X-MEDIA-SEQUENCE:") -> sequence = tag.substringAfter(':').trim().toLongOrNull() ?: 0L
                // Each segment adds its length to the offset and advances the sequence, so a cue
                // takes the number of the segment that follows it.
                tag.startsWith("#EXTINF:") -> { offsetMs += (tag.substringAfter(':').substringBefore(',').trim().toDoubleOrNull() ?: 0.0) * 1000; sequence++ }
                // Example: MEDIA-SEQUENCE:100, two EXTINF:6.0 lines, then
                // EXT-X-CUE-OUT:DURATION=30 give cue "102" at offset 12000 ms lasting 30000 ms,
                // index 0, with UPID "102" unless the tag carries one.
                tag.startsWith("#EXT-X-CUE-OUT") && !tag.startsWith("#EXT-X-CUE-OUT-CONT") -> {
                    // The text after the colon is split into KEY=VALUE pairs, with keys uppercased
                    // and quotes trimmed. Pairs that do not split into exactly two parts are
                    // dropped, and a tag without a colon has none, so its duration is 0.
                    val attrs = tag.substringAfter(':', "").split(',').map { it.split('=') }.filter { it.size == 2 }
                        .associate { it[0].trim().uppercase() to it[1].trim().trim('"') }
                    val durationMs = ((attrs["DURATION"]?.toDoubleOrNull() ?: 0.0) * 1000).toLong()
                    cues.add(MidrollCue("$sequence", timestamp, offsetMs.toLong(), durationMs, attrs["UPID"] ?: "$sequence", cues.size, arrayListOf(tag)))
                }
            }
        }
        // Cues are handed over only when there are any, starting at index 0.
        if (cues.isNotEmpty()) (bravivioAdsManager as BravivioAdsManager2?)?.delayedTasks?.startCueLoading(cues, 0)
    }

    // True while the next ad still fits into the remaining bravivio time
    fun isAllowedTime(): Boolean = bravivioDuration - (nextAdDurationSec * 1000L + totalOverDuration) >= 0

    fun initStubPlayer(durationMs: Long, params: ExtendedEventParams) {
        Log2.logTimed(StringBuilder("BravivioVastManager.initStubPlayer(").append(durationMs).append(") time="), "msg")
        val sp = stubPlayer!!
        sp.isPlaying = false
        MessageFormatter.formatTimed("StubPlayer.initVideoView() time=", "msg")
        if (sp.videoView == null) sp.createVideoView()
        // Rounded up to whole seconds: 14001 ms becomes 15000, while 15000 stays 15000.
        val rounded = (durationMs + 999L) / 1000L * 1000L
        stubPlayer!!.setVideoDuration(rounded)
        stubPlayer!!.eventParams = params
        // Only a stub with more content is started, and a successful playNextLink clears
        // completionPending.
        if (stubPlayer!!.hasMoreContent()) {
            val s = stubPlayer!!
            s.pendingStart = false
            if (s.playNextLink()) s.completionPending = false
        }
        // Re-arms onStubCompleted so the next stub completion closes the host.
        resumeFlag = true
    }
}
