package alnera.ru.ctv.VideoPlayer.Utils;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * Stream request parameters that depend on the device and the player: the size of the video now
 * shown, kept for the next stream URL.
 */
public class UrlStreamParams {

    private final Context context;
    private int videoWidth = 0;
    private int videoHeight = 0;

    public UrlStreamParams(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Keeps the player's current video size; a null player or an unknown size keeps the last one.
     */
    public void setVideoSize(@Nullable ExoPlayer player) {
        if (player == null) return;
        VideoSize size = player.getVideoSize();
        if (size.width > 0 && size.height > 0) {
            videoWidth = size.width;
            videoHeight = size.height;
        }
    }
}
