/*
 * A single MediaPlayer completion listener that serves several player types: the constructor
 * stores a target object and an integer type, and onCompletion casts the target to the class
 * chosen by that type and hands it the event. Type and target must match, since a mismatched pair
 * fails with ClassCastException only when the event arrives.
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

public final class CompletionDispatcher implements MediaPlayer.OnCompletionListener {
    /**
     * Cases 0 to 5 pick a player class; any other value falls to the last branch.
     */
    public final int type;
    public final Object target;

    public CompletionDispatcher(Object obj, int i) {
        type = i;
        target = obj;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = type;
        Object onCompletionListener = target;
        // The type selects which player receives the completion event.
        switch (i) {
            case 0:
                ((VastPlayer) onCompletionListener).onCompletion(mediaPlayer);
                return;
            case 1:
                SystemMediaPlayer.e((SystemMediaPlayer) onCompletionListener, mediaPlayer);
                return;
            case 2:
                StubPlayer.handleCompletion((StubPlayer) onCompletionListener, mediaPlayer);
                return;
            case 3:
                ((StubPlayer2) onCompletionListener).onCompletion(mediaPlayer);
                return;
            case 4:
                e0.b((e0) onCompletionListener, mediaPlayer);
                return;
            case 5:
                EasyVideoPlayer.handleCompletion((EasyVideoPlayer) onCompletionListener, mediaPlayer);
                return;
            default:
                // Reached for 6 and for every value outside 0 to 5, negatives included.
                v8.a((v8) onCompletionListener, mediaPlayer);
                return;
        }
    }
}
