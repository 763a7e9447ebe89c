/*
 * Routes MediaPlayer error events to one of several player types chosen by the stored type code,
 * casting the stored target to that type and returning its result. Returning true tells
 * MediaPlayer the error was handled; false makes it go on to call its completion listener. A
 * target whose class does not match the type fails with ClassCastException on the first error.
 */
package valvovia.mediaplayer;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.e0;
import com.inmobi.media.v8;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;

import vast.VastPlayer;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub.StubPlayer;
import nsk.ads.sdk.library.adsmanagment.data.vast.EasyVideoPlayer;
import stub.StubPlayer2;

public final class ErrorDispatcher implements MediaPlayer.OnErrorListener {
    public final int type;
    public final Object target;

    public ErrorDispatcher(Object obj, int i) {
        type = i;
        target = obj;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        int i3 = type;
        Object onErrorListener = target;
        // The type selects which player receives the error event.
        switch (i3) {
            case 0:
                return ((VastPlayer) onErrorListener).onError(mediaPlayer, i, i2);
            case 1:
                return SystemMediaPlayer.a((SystemMediaPlayer) onErrorListener, mediaPlayer, i, i2);
            case 2:
                return StubPlayer.handleError((StubPlayer) onErrorListener, mediaPlayer, i, i2);
            case 3:
                return ((StubPlayer2) onErrorListener).onError(mediaPlayer, i, i2);
            case 4:
                return e0.b((e0) onErrorListener, mediaPlayer, i, i2);
            case 5:
                return EasyVideoPlayer.handleError((EasyVideoPlayer) onErrorListener, mediaPlayer, i, i2);
            default:
                // Reached for any type outside 0 to 5.
                return v8.a((v8) onErrorListener, mediaPlayer, i, i2);
        }
    }
}
