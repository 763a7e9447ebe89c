// Stand-in for the NSK ad SDK (not served): the owner of a pause-roll manager, told also when an ad is ready.
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces;

import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastPlaying;

public interface IPauserollPlaying extends IVastPlaying {
    void onVastAdReadyToPlay();
}
