/*
 * Runnable that holds two long values and a target object. When run, it passes them to a static
 * method chosen by type: type 0 expects a VideoPlayerView target, and any other type expects an i2
 * target.
 */
package valvovia.vastplayer;

import com.my.tracker.obfuscated.i2;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class PlayerTimeRunnable implements Runnable {
    public final int type;
    public final long firstValue;
    public final long secondValue;
    public final Object target;

    public PlayerTimeRunnable(int type, long firstValue, long secondValue, Object obj) {
        this.type = type;
        this.target = obj;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                // The target is cast only inside run, so a target of the wrong class for its type
                // throws ClassCastException when the runnable executes, not when it is built.
                VideoPlayerView.a((VideoPlayerView) this.target, this.firstValue, this.secondValue);
                return;
            default:
                i2.a((i2) this.target, this.firstValue, this.secondValue);
                return;
        }
    }
}
