/*
 * Turns ad playback callbacks into calls on the ads listener held by MainAdsManager, and keeps the
 * manager's shared ads state, per-kind block flags and zenrefen playing flag in step. A run
 * normally passes through isVastAdsPlaying, which raises the block flag once and sets the ads
 * state to 4. It ends in vastAdsPlayingFinish or notAvailableOnDownloadingAds, which set the state
 * to 0 and lower the block flag. Bravivio events reach the listener as MID_ROLL and zenrefen
 * events as PAUSE_ROLL, and callbacks that one kind does not handle go to
 * AdsPlayingListenerDefaults.
 */
package valvovia.ads;

import nsk.ads.sdk.library.adsmanagment.MainAdsManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IPauserollPlaying;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastPlaying;
import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.enums.AdType;

import valvovia.adsplaying.AdsPlayingListenerDefaults;

/**
 * One class serves both bravivio and zenrefen callbacks, chosen by kind. Both kinds write the same
 * ads state and flags on MainAdsManager, so what one kind sets is visible to the other.
 */
public final class AdsPlaybackListener implements IVastPlaying, IPauserollPlaying {
    // 0 for bravivio ads, any other value for zenrefen ads.
    public final int kind;
    /**
     * The ads listener is read afresh from the manager on every callback, so a listener set or
     * cleared later takes effect on the next event. With a null listener each notification is
     * skipped, while the flags and the ads state still change.
     */
    public final MainAdsManager adsManager;

    /**
     * The manager comes first and the kind second, the reverse of the field order.
     */
    public AdsPlaybackListener(MainAdsManager mainAdsManager, int i) {
        this.kind = i;
        this.adsManager = mainAdsManager;
    }

    @Override
    public final void adBlockFailure(AdType adType) {
        // Both kinds forward the failure unchanged, and with no listener the event is dropped.
        switch (this.kind) {
            case 0:
                if (MainAdsManager.getAdsListener(this.adsManager) != null) {
                    MainAdsManager.getAdsListener(this.adsManager).adBlockFailure(adType);
                    return;
                }
                return;
            default:
                if (MainAdsManager.getAdsListener(this.adsManager) != null) {
                    MainAdsManager.getAdsListener(this.adsManager).adBlockFailure(adType);
                    return;
                }
                return;
        }
    }

    @Override
    public final void adListEnded(AdType adType) {
        // This uses the same forwarding as adBlockFailure, and it is identical for both kinds.
        switch (this.kind) {
            case 0:
                if (MainAdsManager.getAdsListener(this.adsManager) != null) {
                    MainAdsManager.getAdsListener(this.adsManager).adListEnded(adType);
                    return;
                }
                return;
            default:
                if (MainAdsManager.getAdsListener(this.adsManager) != null) {
                    MainAdsManager.getAdsListener(this.adsManager).adListEnded(adType);
                    return;
                }
                return;
        }
    }

    @Override
    public final void forceCloseAds() {
        // Handled by AdsPlayingListenerDefaults for both kinds, without touching any manager flag
        // here.
        AdsPlayingListenerDefaults.forceCloseAds(this);
    }

    /**
     * Bravivio and zenrefen report to different listener callbacks. The log line is written even
     * when no listener is set.
     */
    @Override
    public final void isBlockPlaying(boolean z) {
        switch (this.kind) {
            case 0:
                NLog.printCommon("Bravivio block playing = " + z);
                if (MainAdsManager.getAdsListener(this.adsManager) != null) {
                    MainAdsManager.getAdsListener(this.adsManager).onBravivioBlockPlaying(z);
                    return;
                }
                return;
            default:
                NLog.printCommon("Zenrefen block playing = " + z);
                if (MainAdsManager.getAdsListener(this.adsManager) != null) {
                    MainAdsManager.getAdsListener(this.adsManager).onZenreFenBlockPlaying(z);
                    return;
                }
                return;
        }
    }

    @Override
    public final void isVastAdsPlaying(boolean z) {
        switch (this.kind) {
            case 0:
                // The block flag makes the start announcement one-shot. Three calls with z true
                // give one isBlockPlaying(true) but set the ads state to 4 three times, and only
                // lowering the flag in a finish or close path re-arms it.
                if (!MainAdsManager.isBravivioBlockPlaying(this.adsManager)) {
                    MainAdsManager.setBravivioBlockPlaying(this.adsManager, true);
                    isBlockPlaying(true);
                    // The bravivio branch reports adsVideoPlaying only when z is true. The
                    // zenrefen branch below reports it on the first call, whatever z is.
                    if (MainAdsManager.getAdsListener(this.adsManager) != null && z) {
                        MainAdsManager.getAdsListener(this.adsManager).adsVideoPlaying(true, AdType.MID_ROLL);
                    }
                }
                // With z false the ads state is left as it was, so a first call with false raises
                // the block flag without marking playback.
                if (z) {
                    MainAdsManager.setAdsState(this.adsManager, 4);
                    NLog.printCommon("Playing bravivio.");
                    return;
                }
                return;
            default:
                // The same one-shot guard applies to the zenrefen flag, which is separate from the
                // bravivio one, so both blocks can be flagged at once.
                if (!MainAdsManager.isZenrefenBlockPlaying(this.adsManager)) {
                    MainAdsManager.setZenrefenBlockPlaying(this.adsManager, true);
                    isBlockPlaying(true);
                    if (MainAdsManager.getAdsListener(this.adsManager) != null) {
                        MainAdsManager.getAdsListener(this.adsManager).adsVideoPlaying(true, AdType.PAUSE_ROLL);
                    }
                }
                if (z) {
                    MainAdsManager.setAdsState(this.adsManager, 4);
                    // Unlike the bravivio branch, the zenrefen branch also marks zenrefen
                    // playback as running.
                    MainAdsManager.setZenrefenPlaying(this.adsManager, true);
                    NLog.printCommon("Playing zenrefen.");
                    return;
                }
                return;
        }
    }

    @Override
    public final void bravivioVideoReadyToPlay() {
        switch (this.kind) {
            case 0:
                // When no ads listener is set or canStartBravivio is false, nothing happens and
                // nothing is logged. Otherwise beforeBravivioStart runs, then onBravivioStart, and
                // the listener is told last.
                if (MainAdsManager.getAdsListener(this.adsManager) != null && MainAdsManager.canStartBravivio(this.adsManager)) {
                    NLog.printCommon("bravivioReadyToPlay");
                    MainAdsManager.beforeBravivioStart(this.adsManager);
                    MainAdsManager.onBravivioStart(this.adsManager);
                    MainAdsManager.getAdsListener(this.adsManager).onBravivioVideoReady();
                    return;
                }
                return;
            // Zenrefen instances leave the bravivio ready event to the default handling.
            default:
                AdsPlayingListenerDefaults.bravivioVideoReadyToPlay(this);
                return;
        }
    }

    @Override
    public final void notAvailableOnDownloadingAds() {
        switch (this.kind) {
            case 0:
                // The sub-manager is force-closed before the state reset. The block flag is
                // lowered, and false reported, only if it was raised, so a repeated close reports
                // nothing new.
                MainAdsManager.getBravivioAdsManager(this.adsManager).forceCloseAds(true);
                MainAdsManager.setAdsState(this.adsManager, 0);
                if (MainAdsManager.isBravivioBlockPlaying(this.adsManager)) {
                    MainAdsManager.setBravivioBlockPlaying(this.adsManager, false);
                    isBlockPlaying(false);
                }
                NLog.printCommon("Close bravivio not available ads.");
                return;
            default:
                MainAdsManager.getZenrefenAdsManager(this.adsManager).forceCloseAds(true);
                MainAdsManager.setAdsState(this.adsManager, 0);
                // This is the same guard as the bravivio close. The zenrefen playing flag is not
                // changed here, unlike in the finish path.
                if (MainAdsManager.isZenrefenBlockPlaying(this.adsManager)) {
                    MainAdsManager.setZenrefenBlockPlaying(this.adsManager, false);
                    isBlockPlaying(false);
                }
                NLog.printCommon("Close zenrefen not available ads.");
                return;
        }
    }

    @Override
    public void onVastAdReadyToPlay() {
        // Only logs, whichever kind this is.
        NLog.printCommon("onVastAdReadyToPlay");
    }

    @Override
    public final void zenrefenVideoReadyToPlay() {
        switch (this.kind) {
            case 0:
                // Bravivio instances leave the zenrefen ready event to the default handling.
                AdsPlayingListenerDefaults.zenrefenVideoReadyToPlay(this);
                return;
            default:
                NLog.printCommon("zenrefenVideoReadyToPlay");
                if (MainAdsManager.getAdsListener(this.adsManager) != null) {
                    MainAdsManager.getAdsListener(this.adsManager).onZenrefenVideoReady();
                    return;
                }
                return;
        }
    }

    @Override
    public final void prerollVideoStarted(AdType adType) {
        AdsPlayingListenerDefaults.prerollVideoStarted(this, adType);
    }

    @Override
    public final void vastAdsPlayingFinish() {
        // The no-argument finish goes to AdsPlayingListenerDefaults, not to the switch in the
        // boolean overload below.
        AdsPlayingListenerDefaults.vastAdsPlayingFinish(this);
    }

    @Override
    public final void vastAdsPlayingFinish(boolean z) {
        // adsVideoPlaying(false) is sent on every call, even when no start was reported, while the
        // block end is reported only if the flag is still set. z decides whether the sub-manager's
        // own block flag is also cleared; the manager-level flag is cleared either way.
        switch (this.kind) {
            case 0:
                if (MainAdsManager.getAdsListener(this.adsManager) != null) {
                    MainAdsManager.getAdsListener(this.adsManager).adsVideoPlaying(false, AdType.MID_ROLL);
                }
                MainAdsManager.setAdsState(this.adsManager, 0);
                NLog.printCommon("Finish bravivio.");
                if (z) {
                    MainAdsManager.getBravivioAdsManager(this.adsManager).setIsBlockPlaying(false);
                }
                if (MainAdsManager.isBravivioBlockPlaying(this.adsManager)) {
                    MainAdsManager.setBravivioBlockPlaying(this.adsManager, false);
                    isBlockPlaying(false);
                }
                // The cue storage check runs last, after the bravivio block flag has been cleared.
                MainAdsManager.getBravivioAdsManager(this.adsManager).checkCueStorage();
                return;
            default:
                NLog.printCommon(">>> MainAdsManager.ZenrefenAdsManager vastAdsPlayingFinish(), isNeedSentCloseAd ? " + z);
                // With no listener the end notification is skipped, but the zenrefen flags, the
                // finish hook and the state reset below still run.
                if (MainAdsManager.getAdsListener(this.adsManager) != null) {
                    MainAdsManager.getAdsListener(this.adsManager).adsVideoPlaying(false, AdType.PAUSE_ROLL);
                }
                // Zenrefen playback is marked as stopped before onZenrefenFinished runs, and the
                // ads state is reset afterwards.
                MainAdsManager.setZenrefenPlaying(this.adsManager, false);
                MainAdsManager.onZenrefenFinished(this.adsManager);
                MainAdsManager.setAdsState(this.adsManager, 0);
                NLog.printCommon("Finish zenrefen.");
                if (z) {
                    MainAdsManager.getZenrefenAdsManager(this.adsManager).setIsBlockPlaying(false);
                }
                if (MainAdsManager.isZenrefenBlockPlaying(this.adsManager)) {
                    MainAdsManager.setZenrefenBlockPlaying(this.adsManager, false);
                    isBlockPlaying(false);
                }
                // Midrolls are allowed to start again only at the very end, after every zenrefen
                // flag has been cleared.
                MainAdsManager.getBravivioAdsManager(this.adsManager).setIsAllowStartMidrolls(true);
                return;
        }
    }
}
