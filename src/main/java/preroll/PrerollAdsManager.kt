/*
 * Holds preroll ad-block state. It owns a PrerollVastManager built with itself as the event
 * target, and passes VAST events on to the block listener, keeping isAdsPlaying and isAllowed in
 * step with playback.
 */
package preroll

import adcontrol.AdsEventListener
import android.content.Context
import android.widget.RelativeLayout
import ads.config.AdsConfig
import dat.sdk.library.configurator.enums.AdType
import ads.vast.AdBlockState

class PrerollAdsManager(context: Context, parentContainer: RelativeLayout, adsConfig: AdsConfig) : AdBlockState(context), AdsEventListener {

    val vastManager = PrerollVastManager(context, this, parentContainer, AdType.PRE_ROLL, adsConfig)

    /**
     * Stops further ads, releases the loaders and clears resume before reporting visibility, so
     * the listener sees the final isAllowed.
     */
    override fun vastAdsPlayingFinished() {
        vastManager.isAllowPlayAds = false
        vastManager.destroyVastLoaders()
        vastManager.shouldResume = false
        listener?.onAdsVisibilityChanged(isAllowed)
    }

    override fun onAdVideoError(type: AdType) {
        listener?.onAdVideoError(type)
    }

    override fun onAdVideoStarted(type: AdType) {
        listener?.onAdVideoStarted(type)
    }

    override fun onAdVideoEnded(type: AdType) {
        // Always reports PRE_ROLL whatever type arrives, and throws if no listener is set.
        listener!!.onAdVideoEnded(AdType.PRE_ROLL)
    }

    override fun onAdsPlayingChanged(playing: Boolean) {
        isAdsPlaying = playing
        // Showing content is allowed exactly when ads are not playing.
        isAllowed = !playing
        listener?.onAdsPlayingChanged(playing)
    }
}
