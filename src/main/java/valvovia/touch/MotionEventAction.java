package valvovia.touch;

import android.view.MotionEvent;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerPresenter;

/**
 * Hands a touch to the object it is applied to. Kind 17, the only kind built, tells a video player
 * presenter that the video was tapped, and where.
 */
public final class MotionEventAction implements Consumer {
    public final int kind;
    public final MotionEvent motionEvent;

    public MotionEventAction(MotionEvent motionEvent, int kind) {
        this.kind = kind;
        this.motionEvent = motionEvent;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        ((VideoPlayerPresenter) obj).onClicked(this.motionEvent.getX(), this.motionEvent.getY());
    }
}
