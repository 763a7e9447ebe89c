package ads.manager

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManager
import ads.vast.BaseVastManager2
import player.ContentProgressSource

/**
 * One VAST slot: the view the ad plays in, the loaded AdsManager and the listeners attached to it.
 */
class VastPlayManager2(val vastView: ContentProgressSource, var manager: AdsManager?) {
    var eventListener: AdEvent.AdEventListener? = null
    var errorListener: AdErrorEvent.AdErrorListener? = null
    var isReady = false
    // Set while the other slot's ad plays over this one.
    var isSuspended = false

    /**
     * Detaches the listeners so the slot can take the next AdsManager.
     */
    fun reset() {
        eventListener = null
        errorListener = null
        isReady = false
    }

    fun pause() {
        manager?.pause()
    }

    /**
     * The slot asks the VAST manager its view reports to for the next ads.
     */
    fun requestAds() {
        (vastView.viewInterface as BaseVastManager2?)?.loadAds()
    }

    fun release() {
        vastView.videoAdPlayer?.release()
    }

    fun destroy() {
        manager?.destroy()
        manager = null
        isReady = false
    }
}
