/*
 * Turns the IMA ad events of one VAST view into tracker events and into the manager's block logic.
 * Creative events (start, quartiles, end, click, skip) each send one tracker event built from the
 * slot's parameters, and block start is sent only for the block's first creative. Pause, resume
 * and content-resume events drive the handover between slots. A paused slot records the next
 * duration and requests ads, a resumed slot sets up the stub for the remaining budget and preloads
 * the next ads, and content resume defers to resumePlaying.
 */
package bravivio

import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.player.AdProgressProvider
import android.os.Handler
import android.os.Looper
import dat.sdk.R
import dat.sdk.library.configurator.data.ExtendedEventParams
import dat.sdk.library.configurator.enums.TrackerEnum
import ads.configurator.AdsConfigurator
import ads.manager.VastPlayManager2
import ads.listeners.VastAdEventAdapter
import ads.vast.BaseVastManager2
import valvovia.log.MessageFormatter
import valvovia.tasks.VastManagerTask

class VastAdEventListener(val manager: BravivioVastManager, isFirst: Boolean, isSecond: Boolean, val mgr: VastPlayManager2) : VastAdEventAdapter(isFirst, isSecond) {

    companion object {
        @JvmStatic
        fun runManagerTask(manager: BravivioVastManager) {
            manager.runPendingTask()
        }
    }

    override fun onAdBlockSkip(isSecond: Boolean) {
        AdsConfigurator.sendEvent(TrackerEnum.CLIENT_AD_BLOCK_SKIP, manager.buildEventParams(isSecond))
    }

    override fun onAdPaused(seconds: Double) {
        val dm = manager
        dm.isAdsPaused = true
        // Stored in seconds; isAllowedTime checks it before the next ad.
        dm.nextAdDurationSec = seconds.toLong()
        val isFirst = dm.isFirstReady
        val isSecond = dm.isSecondReady
        // Ads are requested on the first view when the first slot is ready, otherwise on the
        // second; if neither is ready, nothing is requested.
        if (isFirst) dm.firstVastView!!.requestAds() else if (isSecond) dm.secondVastView!!.requestAds()
    }

    override fun onAdCompleted(isSecond: Boolean) {
        MessageFormatter.formatTimed("VastAdEventListener.onAdCompleted() time=", "msg")
        val dm = manager
        AdsConfigurator.sendEvent(TrackerEnum.CLIENT_CREATIVE_END, dm.buildEventParams(isSecond))
    }

    override fun onAdResumed(isSecond: Boolean) {
        MessageFormatter.formatTimed("VastAdEventListener.onAdResumed() time=", "msg")
        val dm = manager
        val view1 = dm.firstVastView
        val notSuspended1 = view1 != null && !view1.isSuspended
        val view2 = dm.secondVastView
        val notSuspended2 = view2 != null && !view2.isSuspended
        // When the first slot is ready and the second view is not suspended, the first view is
        // suspended, and the same applies the other way round.
        if (dm.isFirstReady && notSuspended2) {
            BaseVastManager2.setSuspended(view1, true)
        } else if (dm.isSecondReady && notSuspended1) {
            BaseVastManager2.setSuspended(view2, true)
        }

        val dm2 = manager
        if (dm2.shouldResume) {
            dm2.isAdsStarted = true
            // The handler and task are created once; each resume posts task 1 to run
            // runPendingTask after 200 ms, and onPlaybackError removes the pending post.
            if (dm2.stubHandler == null) dm2.stubHandler = Handler(Looper.getMainLooper())
            if (dm2.stubRunnable == null) dm2.stubRunnable = VastManagerTask(dm2, 1)
            dm2.stubHandler!!.postDelayed(dm2.stubRunnable!!, 200L)
            dm2.isPrepared = false
            dm2.isVastManagerLoaded = false
            // spotId advances so that the next getAdsUrl asks for a new spot.
            dm2.spotId++
            val progressProvider: AdProgressProvider? = mgr.manager
            // Takes the current ad's duration from IMA, or 0 when the view has no manager.
            val posMs = if (progressProvider != null) progressProvider.getAdProgress().getDurationMs() else 0L
            // Rounds to whole seconds in ms: 14600 becomes 15000 and 14400 becomes 14000.
            val posSec = Math.round(posMs / 1000.0) * 1000L
            val dm3 = manager
            // Stub fills the rest of the bravivio after the current ad
            val remaining = dm3.bravivioDuration - (System.currentTimeMillis() - dm3.startTimeMs) - posSec
            // Example: a 60000 ms bravivio, 20000 ms since start and a 15000 ms ad leave 25000 ms
            // for the stub.
            dm2.initStubPlayer(remaining, dm3.buildEventParams(true))
            // The next ads load while this one plays, and the host is told that ads are visible.
            manager.attemptLoadAdsAfterShow()
            manager.notifyAdsVisible(true)
        } else {
            val vm = manager
            // Values are dropped and managers destroyed before onPlaybackError, which notifies
            // BravivioAdsManager2.onAdsPlayingFinished.
            vm.dropValues()
            vm.destroyManagers()
            vm.onPlaybackError()
            manager.destroyVastLoaders()
        }
    }

    override fun onLogEvent(params: Map<*, *>?) {}

    override fun onContentResumeRequested() {
        MessageFormatter.formatTimed("VastAdEventListener.onAdContentResumeRequested() time=", "msg")
        // A content resume after an ad hands the decision to resumePlaying.
        manager.resumePlaying()
    }

    override fun onAdClick(isSecond: Boolean) {
        AdsConfigurator.sendEvent(TrackerEnum.ADVERT_CLICK, manager.buildEventParams(isSecond))
    }

    override fun onAdStarted(isSecond: Boolean) {
        MessageFormatter.formatTimed("VastAdEventListener.onAdStarted() time=", "msg")
        val dm = manager
        AdsConfigurator.sendEvent(TrackerEnum.CLIENT_CREATIVE_START, dm.buildEventParams(isSecond))
        // Block start goes out only when both loader idle flags are still set, so once per block;
        // setting contentEnded to false lets the host send the block end later.
        if (manager.secondLoaderIdle.get()) {
            manager.secondLoaderIdle.set(false)
            if (manager.firstLoaderIdle.get()) {
                manager.firstLoaderIdle.set(false)
                val dm2 = manager
                val params = dm2.buildEventParams(isSecond)
                AdsConfigurator.sendEvent(TrackerEnum.CLIENT_AD_BLOCK_START, params)
                manager.contentEnded = false
                AdsConfigurator.sendEvent(TrackerEnum.CONTENT_END, null as ExtendedEventParams?)
            }
        }
    }

    override fun onFirstQuartile(isSecond: Boolean) {
        val dm = manager
        AdsConfigurator.sendEvent(TrackerEnum.CLIENT_CREATIVE_1Q, dm.buildEventParams(isSecond))
    }

    override fun onMidpoint(isSecond: Boolean) {
        val dm = manager
        AdsConfigurator.sendEvent(TrackerEnum.CLIENT_CREATIVE_2Q, dm.buildEventParams(isSecond))
    }

    override fun onAdLoaded(isFirst: Boolean, isSecond: Boolean, ad: Ad) {
        val dm = manager
        // The stub's view is added to the root container only when no view with id stub_container
        // is found in it.
        if (dm.rootContainer.findViewById<android.view.View?>(R.id.stub_container) == null) {
            dm.rootContainer.addView(dm.stubPlayer!!.videoView)
        }
        manager.prepareVastManager(isFirst, isSecond)
    }

    override fun onThirdQuartile(isSecond: Boolean) {
        val dm = manager
        AdsConfigurator.sendEvent(TrackerEnum.CLIENT_CREATIVE_3Q, dm.buildEventParams(isSecond))
    }
}
