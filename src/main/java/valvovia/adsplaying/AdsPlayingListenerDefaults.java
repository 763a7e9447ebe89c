package valvovia.adsplaying;

import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastPlaying;
import nsk.ads.sdk.library.configurator.enums.AdType;

/**
 * The default bodies of the IVastPlaying callbacks, taking the listener as their first argument. A
 * listener that does not handle one of these events ignores it, so none of them does anything.
 */
public final class AdsPlayingListenerDefaults {
    private AdsPlayingListenerDefaults() {
    }

    public static void forceCloseAds(IVastPlaying listener) {
    }

    public static void bravivioVideoReadyToPlay(IVastPlaying listener) {
    }

    public static void zenrefenVideoReadyToPlay(IVastPlaying listener) {
    }

    public static void prerollVideoStarted(IVastPlaying listener, AdType adType) {
    }

    public static void vastAdsPlayingFinish(IVastPlaying listener) {
    }
}
