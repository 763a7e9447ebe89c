/*
 * Passes each video size change from a MediaPlayer on to a helper, together with the stored view.
 */
package valvovia.dispatch7;

import android.media.MediaPlayer;
import android.view.View;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final int mode;
    public final View view;
    
    public VideoSizeListener(final View view, final int mode) {
        super();
        this.mode = mode;
        this.view = view;
    }
    
    @Override
    public final void onVideoSizeChanged(final MediaPlayer mediaPlayer, final int width, final int height) {
        // The view is cast per mode, to B6 for mode 0 and to v8 otherwise; width and height are
        // passed on as reported, with no check for zero.
        switch (mode) {
            case 0 -> com.inmobi.media.B6.a((com.inmobi.media.B6)view, mediaPlayer, width, height);
            default -> com.inmobi.media.v8.c((com.inmobi.media.v8)view, mediaPlayer, width, height);
        }
    }
}
