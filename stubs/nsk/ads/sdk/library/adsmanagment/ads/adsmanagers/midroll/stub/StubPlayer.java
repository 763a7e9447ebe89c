// Stand-in for the NSK ad SDK (not served): the player of the stub video shown in place of an ad. It keeps the
// last buffering percent reported for it.
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub;

import android.media.MediaPlayer;

import nsk.ads.sdk.library.common.logs.NLog;

public class StubPlayer {
    public static int bufferingPercent;

    public static void handleBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        bufferingPercent = percent;
        NLog.printAdsLog("stub buffering " + percent + "%");
    }
}
