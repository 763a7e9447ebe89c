/*
 * Turns preroll events into AdsManager2 flags and MainAdsCallback calls: the first playing event
 * reports the block as blocked, onAdVideoStarted marks the preroll started, and
 * onAdsVisibilityChanged finishes it by clearing started and requesting so new loads are accepted.
 */
package app.ads

import app.log.Log2
import dat.sdk.MainAdsCallback
import dat.sdk.library.configurator.enums.AdType
import listeners.AdsEventListener

/**
 * Unlike bravivio, setAdPlaying(true) is sent from onAdVideoStarted, not when the block starts.
 */
class PrerollListener(val manager: AdsManager2) : AdsEventListener {

    override fun onAdsPlayingChanged(isPlaying: Boolean) {
        // prerollPlaying makes setPrerollBlocked(true) go out once per block.
        if (!manager.prerollPlaying) {
            manager.prerollPlaying = true
            onAdsBlockChanged(true)
        }
        if (isPlaying) {
            manager.setAdState(4)
            Log2.log("Playing preroll.")
        }
    }

    override fun onAdsBlockChanged(isBlocked: Boolean) {
        Log2.log("Preroll block playing = $isBlocked")
        (manager.callback as MainAdsCallback?)?.setPrerollBlocked(isBlocked)
    }

    override fun onAdsVisibilityChanged(isVisible: Boolean) {
        Log2.log(">>> MainAdsManager.PrerollAdsManager vastAdsPlayingFinish(), isNeedSentCloseAd ? $isVisible")
        (manager.callback as MainAdsCallback?)?.setAdPlaying(false, AdType.PRE_ROLL)
        // Clearing both flags reopens the load guards in AdsManager2 and makes pause ignore this
        // preroll.
        manager.prerollStarted = false
        manager.prerollRequesting = false
        manager.setAdState(0)
        Log2.log("Finish preroll.")
        // When isVisible is true, the vast manager's own listener receives
        // onAdsPlayingChanged(false).
        if (isVisible) {
            manager.prerollManager.vastManager?.eventListener?.onAdsPlayingChanged(false)
        }
        if (manager.prerollPlaying) {
            manager.prerollPlaying = false
            onAdsBlockChanged(false)
        }
        // This undoes the idle = false set when the preroll load began, so bravivio tasks can run
        // again.
        manager.bravivioManager.delayedTasks?.idle = true
    }

    override fun onAdVideoError(type: AdType) {
        (manager.callback as MainAdsCallback?)?.onAdVideoError(type)
    }

    override fun onAdVideoStarted(type: AdType) {
        // prerollStarted is what lets handlePauseResume pause and resume the video instead of
        // tearing the preroll down; duplicate start events only log.
        if (manager.prerollStarted) {
            Log2.log(">>> MainAdsManager.PrerollAdsManager prerollVideo ALREADY Started!")
        } else {
            Log2.log(">>> MainAdsManager.PrerollAdsManager prerollVideo adVideoStarted() 2, $type")
            manager.prerollStarted = true
            (manager.callback as MainAdsCallback?)?.setAdPlaying(true, AdType.PRE_ROLL)
        }
    }

    override fun onAdVideoEnded(type: AdType) {
        (manager.callback as MainAdsCallback?)?.onAdVideoEnded(type)
    }
}
