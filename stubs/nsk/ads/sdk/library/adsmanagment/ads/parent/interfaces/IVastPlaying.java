// Stand-in for the NSK ad SDK (not served): the owner an ads manager reports its playback to. The events a
// listener may leave alone have empty default bodies.
package nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces;

import nsk.ads.sdk.library.configurator.enums.AdType;

public interface IVastPlaying {
    void adBlockFailure(AdType adType);

    void adListEnded(AdType adType);

    default void forceCloseAds() {
    }

    void isBlockPlaying(boolean blockPlaying);

    void isVastAdsPlaying(boolean playing);

    default void bravivioVideoReadyToPlay() {
    }

    void notAvailableOnDownloadingAds();

    default void zenrefenVideoReadyToPlay() {
    }

    default void prerollVideoStarted(AdType adType) {
    }

    default void vastAdsPlayingFinish() {
    }

    void vastAdsPlayingFinish(boolean needSentCloseAd);
}
