/*
 * Turns preroll player callbacks into actions on the PrerollVastManager. The first creative start
 * sends the block-start event once, gated by firstLoaderIdle. A creative end either moves on to
 * the next spot or tears everything down. Errors, pause, skip and completion all call
 * finishSession, while a close, or a resume after preparing, tears down and reports that ads
 * stopped.
 */
package preroll

import ads.configurator.AdsConfigurator
import dat.sdk.library.configurator.data.ExtendedEventParams
import dat.sdk.library.configurator.enums.TrackerEnum
import ads.player.PrerollCallbacks

class PrerollEventListener(private val adsManager: PrerollVastManager) : PrerollCallbacks {

    override fun onCreativeStart() {
        // firstLoaderIdle is cleared here, so later creatives do not send the block-start event
        // again.
        if (adsManager.firstLoaderIdle.get()) {
            AdsConfigurator.sendEvent(TrackerEnum.CLIENT_AD_BLOCK_START, null as ExtendedEventParams?)
            adsManager.eventListener?.onAdsPlayingChanged(true)
            adsManager.isAdsPlaying()
            adsManager.firstLoaderIdle.set(false)
        }
    }

    override fun onCreativeEnd() {
        if (adsManager.shouldResume) {
            adsManager.isPrepared = false
            adsManager.isVastReady = false
            // The spot index moves on. attemptCount is decremented before the test, so a count of
            // 2 loads one more ad after this show, while a count of 1 loads none. resumeAds runs
            // either way.
            adsManager.spotId++
            if (--adsManager.attemptCount > 0) adsManager.attemptLoadAdsAfterShow()
            adsManager.resumeAds(true)
        } else {
            // Without resume, this path tears down without telling the listener that playback
            // stopped.
            adsManager.dropValues()
            adsManager.destroyManagers()
            adsManager.onPlaybackError()
            adsManager.destroyVastLoaders()
        }
    }

    override fun onAdError() = adsManager.finishSession()

    override fun onSessionResume() {
        // Resuming the session tears down only when an ad had been prepared.
        if (adsManager.isPrepared) {
            adsManager.dropValues()
            adsManager.destroyManagers()
            adsManager.onPlaybackError()
            adsManager.destroyVastLoaders()
            adsManager.eventListener?.onAdsPlayingChanged(false)
        }
    }

    override fun onSessionPause() = adsManager.finishSession()

    override fun onAdSkipped() = adsManager.finishSession()

    override fun onBlockClosed() {
        adsManager.dropValues()
        adsManager.destroyManagers()
        adsManager.onPlaybackError()
        adsManager.destroyVastLoaders()
        adsManager.eventListener?.onAdsPlayingChanged(false)
    }

    override fun onBlockCompleted() = adsManager.finishSession()
}
