/*
 * Routes MediaPlayer prepared events to one of several player types picked by the stored type
 * code, casting the stored target to that type. Unlike the completion and error dispatchers,
 * everything after case 4 goes to EasyVideoPlayer, so type 5 and any unknown value share that
 * branch. A target whose class does not match fails with ClassCastException when preparation
 * finishes.
 */
package valvovia.mediaplayer;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.e0;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;

import vast.VastPlayer;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub.StubPlayer;
import nsk.ads.sdk.library.adsmanagment.data.vast.EasyVideoPlayer;
import stub.StubPlayer2;

public final class PreparedDispatcher implements MediaPlayer.OnPreparedListener {
    public final int type;
    public final Object target;

    public PreparedDispatcher(Object obj, int i) {
        type = i;
        target = obj;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int i = type;
        Object onPreparedListener = target;
        // The type selects which player receives the prepared event.
        switch (i) {
            case 0:
                ((VastPlayer) onPreparedListener).onPrepared(mediaPlayer);
                return;
            case 1:
                SystemMediaPlayer.c((SystemMediaPlayer) onPreparedListener, mediaPlayer);
                return;
            case 2:
                StubPlayer.handlePrepared((StubPlayer) onPreparedListener, mediaPlayer);
                return;
            case 3:
                ((StubPlayer2) onPreparedListener).onPrepared2(mediaPlayer);
                return;
            case 4:
                e0.a((e0) onPreparedListener, mediaPlayer);
                return;
            default:
                EasyVideoPlayer.handlePrepared((EasyVideoPlayer) onPreparedListener, mediaPlayer);
                return;
        }
    }
}
