/*
 * Forwards each MediaPlayer completion event to the static BeepManager.a, passing along the player
 * that has finished.
 */
package valvovia.ek;

import android.media.MediaPlayer;

import com.google.zxing.client.android.BeepManager;

public final class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        BeepManager.a(mediaPlayer);
    }
}
