/*
 * Turns bravivio manager events into AdsManager2 flag changes. bravivioPlaying makes the
 * blocked(true) and MID_ROLL playing reports go out once when a block starts, and the visibility
 * callback ends the block and asks bravivio's delayed tasks for the next cue.
 */
package app.ads

import app.log.Log2
import dat.sdk.MainAdsCallback
import dat.sdk.library.configurator.enums.AdType
import listeners.AdsEventListener

/**
 * Each ad call from the bravivio manager is forwarded to the shared AdsManager2 state and its
 * callback, which must be a MainAdsCallback.
 */
class BravivioListener(val manager: AdsManager2) : AdsEventListener {

    override fun onAdsPlayingChanged(isPlaying: Boolean) {
        // Only the first playing event of a block reports; if that event carries false,
        // setAdPlaying(true) is not sent for the block.
        if (!manager.bravivioPlaying) {
            manager.bravivioPlaying = true
            onAdsBlockChanged(true)
            val callback = manager.callback
            if (callback != null && isPlaying) {
                (callback as MainAdsCallback).setAdPlaying(true, AdType.MID_ROLL)
            }
        }
        if (isPlaying) {
            manager.setAdState(4)
            Log2.log("Playing bravivio.")
        }
    }

    override fun onAdsBlockChanged(isBlocked: Boolean) {
        Log2.log("Bravivio block playing = $isBlocked")
        (manager.callback as MainAdsCallback?)?.setBravivioBlocked(isBlocked)
    }

    /**
     * Any visibility change, whatever isVisible is, ends the block.
     */
    override fun onAdsVisibilityChanged(isVisible: Boolean) {
        (manager.callback as MainAdsCallback?)?.setAdPlaying(false, AdType.MID_ROLL)
        manager.setAdState(0)
        Log2.log("Finish bravivio.")
        if (manager.bravivioPlaying) {
            manager.bravivioPlaying = false
            onAdsBlockChanged(false)
        }
        manager.bravivioManager.delayedTasks?.requestNextCue()
    }

    override fun onAdVideoError(type: AdType) {
        (manager.callback as MainAdsCallback?)?.onAdVideoError(type)
    }

    override fun onAdVideoEnded(type: AdType) {
        (manager.callback as MainAdsCallback?)?.onAdVideoEnded(type)
    }
}
