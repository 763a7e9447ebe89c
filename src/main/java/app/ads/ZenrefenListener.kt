/*
 * Turns zenrefen events into AdsManager2 flags and MainAdsCallback calls, reporting the block as
 * PAUSE_ROLL; the finish callback clears started and requesting and lets bravivio's delayed tasks
 * run again.
 */
package app.ads

import app.log.Log2
import dat.sdk.MainAdsCallback
import dat.sdk.library.configurator.enums.AdType
import listeners.AdsEventListener

class ZenrefenListener(val manager: AdsManager2) : AdsEventListener {

    override fun onAdsPlayingChanged(isPlaying: Boolean) {
        // Unlike preroll, setAdPlaying(true) is sent here on the first playing event of a block,
        // even when isPlaying is false.
        if (!manager.zenrefenPlaying) {
            manager.zenrefenPlaying = true
            onAdsBlockChanged(true)
            (manager.callback as MainAdsCallback?)?.setAdPlaying(true, AdType.PAUSE_ROLL)
        }
        if (isPlaying) {
            manager.setAdState(4)
            // zenrefenStarted is set on every playing event with true, which switches
            // handlePauseResume from tear-down to pause and resume.
            manager.zenrefenStarted = true
            Log2.log("Playing zenrefen.")
        }
    }

    override fun onAdsBlockChanged(isBlocked: Boolean) {
        Log2.log("Zenrefen block playing = $isBlocked")
        (manager.callback as MainAdsCallback?)?.setZenrefenBlocked(isBlocked)
    }

    override fun onAdsVisibilityChanged(isVisible: Boolean) {
        Log2.log(">>> MainAdsManager.ZenrefenAdsManager vastAdsPlayingFinish(), isNeedSentCloseAd ? $isVisible")
        (manager.callback as MainAdsCallback?)?.setAdPlaying(false, AdType.PAUSE_ROLL)
        manager.zenrefenStarted = false
        manager.zenrefenRequesting = false
        manager.setAdState(0)
        Log2.log("Finish zenrefen.")
        // When isVisible is true, the controller's own listener gets onShowStateChanged(false).
        if (isVisible) {
            manager.zenrefenManager.controller?.adsEventListener?.onShowStateChanged(false)
        }
        if (manager.zenrefenPlaying) {
            manager.zenrefenPlaying = false
            onAdsBlockChanged(false)
        }
        // This undoes the idle = false set in loadZenrefenAds.
        manager.bravivioManager.delayedTasks?.idle = true
    }

    override fun onAdVideoError(type: AdType) {
        (manager.callback as MainAdsCallback?)?.onAdVideoError(type)
    }

    override fun onAdVideoEnded(type: AdType) {
        (manager.callback as MainAdsCallback?)?.onAdVideoEnded(type)
    }
}
