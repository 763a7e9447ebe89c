/*
 * Forwards the instream player's mid-roll events to BravivioVastManager. Besides calling
 * resumePlaying, it converts duration updates to seconds for the time budget. On each creative
 * start it either continues the block or tears it down, depending on shouldResume.
 */
package bravivio

import ads.player.PrerollCallbacks
import dat.sdk.library.configurator.data.ExtendedEventParams
import dat.sdk.library.configurator.enums.TrackerEnum
import ads.configurator.AdsConfigurator

/**
 * The instream player's callbacks in a mid-roll. Click, skip, block completion and error all go to
 * resumePlaying, which decides between more ads, more stub and closing; a closed block closes the
 * bravivio.
 */
class StubPlayerListener(val manager: BravivioVastManager) : PrerollCallbacks {
    override fun onAdClicked2() {
        manager.resumePlaying()
    }

    override fun onDurationUpdated(updatedDuration: Long) {
        // Converts ms to whole seconds, truncating: 15500 becomes 15.
        manager.nextAdDurationSec = updatedDuration / 1000
    }

    override fun onAdPlayingBreak() = super.onAdPlayingBreak()

    override fun onAdSkipped() {
        manager.resumePlaying()
    }

    override fun onBlockCompleted() {
        manager.resumePlaying()
    }

    override fun onAdError() {
        manager.resumePlaying()
    }

    override fun onBlockClosed() {
        val mgr = manager
        // The manager is reset before requestClose(true), so finishRequested ends up true even
        // when no ads are showing.
        mgr.resetAll()
        mgr.destroyVastLoaders()
        val am = mgr.bravivioAdsManager
        if (am != null) (am as BravivioAdsManager2).requestClose(true)
    }

    override fun onAdStartedFrame() = super.onAdStartedFrame()

    override fun onCreativeStart() {
        val mgr = manager
        // firstLoaderIdle is a one-shot flag: only the block's first creative sends block start
        // and content end, and resetting contentEnded lets the block end be sent again later.
        if (mgr.firstLoaderIdle.get()) {
            mgr.firstLoaderIdle.set(false)
            AdsConfigurator.sendEvent(TrackerEnum.CLIENT_AD_BLOCK_START, null as ExtendedEventParams?)
            manager.contentEnded = false
            AdsConfigurator.sendEvent(TrackerEnum.CONTENT_END, null as ExtendedEventParams?)
        }
        val dm = manager
        // shouldResume is cleared by the host's onAdsPlayingFinished; once it is cleared, a
        // starting creative tears the manager down instead of continuing.
        if (dm.shouldResume) {
            dm.isAdsStarted = true
            dm.isPrepared = false
            dm.isVastReady = false
            dm.spotId++
            dm.attemptLoadAdsAfterShow()
            manager.notifyAdsVisible(true)
        } else {
            dm.dropValues()
            dm.destroyManagers()
            dm.onPlaybackError()
            manager.destroyVastLoaders()
        }
    }
}
