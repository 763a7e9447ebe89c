/*
 * Forwards MediaPlayer errors to the static BeepManager.b with the player and both error codes,
 * and returns its result as the handled flag.
 */
package valvovia.ek;

import android.media.MediaPlayer;

import com.google.zxing.client.android.BeepManager;

public final class BeepErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        return BeepManager.b(mediaPlayer, i, i2);
    }
}
