/*
 * Routes MediaPlayer info events to a static handler picked by type: 0 goes to VastPlayer and any
 * other value to EasyVideoPlayer, and the handler's boolean result is returned unchanged.
 */
package valvovia.mediaplayer;

import android.media.MediaPlayer;

import vast.VastPlayer;
import nsk.ads.sdk.library.adsmanagment.data.vast.EasyVideoPlayer;

public final class InfoDispatcher implements MediaPlayer.OnInfoListener {
    public final int type;

    public InfoDispatcher(int i) {
        type = i;
    }

    @Override // android.media.MediaPlayer.OnInfoListener
    public final boolean onInfo(MediaPlayer mediaPlayer, int i, int i2) {
        switch (type) {
            case 0:
                return VastPlayer.onInfo(mediaPlayer, i, i2);
            default:
                return EasyVideoPlayer.handleInfo(mediaPlayer, i, i2);
        }
    }
}
