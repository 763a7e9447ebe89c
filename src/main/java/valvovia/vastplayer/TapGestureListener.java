/*
 * Single-tap listener for three view kinds, chosen by type. Every branch returns true, so the tap
 * is always reported as handled.
 */
package valvovia.vastplayer;

import android.view.MotionEvent;
import android.view.ViewGroup;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.StubOnGestureListener;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import valvovia.touch.MotionEventAction;

public final class TapGestureListener extends StubOnGestureListener {
    public final int type;
    public final ViewGroup view;

    public TapGestureListener(ViewGroup viewGroup, int type) {
        this.type = type;
        this.view = viewGroup;
    }

    @Override // com.smaato.sdk.core.util.StubOnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                // The view's videoPlayerPresenter and a MotionEventAction of type 17 that wraps
                // the tap event are passed to Objects.onNotNull.
                Objects.onNotNull(((VideoPlayerView) this.view).videoPlayerPresenter, new MotionEventAction(motionEvent, 17));
                return true;
            case 1:
                VastElementView vastElementView = (VastElementView) this.view;
                // The webViewClicked flag is written before clickWithDelay is called.
                vastElementView.webViewClicked = true;
                vastElementView.clickWithDelay();
                return true;
            // Any other type only sets the clicked flag on a RichMediaWebView and makes no further
            // call.
            default:
                ((RichMediaWebView) this.view).clicked = true;
                return true;
        }
    }
}
