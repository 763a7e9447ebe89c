/*
 * Touch listener that passes each touch event, together with its gesture detector and the touched
 * view, to one of three static handlers chosen by type. It returns that handler's boolean as its
 * own result.
 */
package valvovia.vastplayer;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class GestureTouchListener implements View.OnTouchListener {
    public final int type;
    public final GestureDetector gestureDetector;

    public GestureTouchListener(GestureDetector gestureDetector, int type) {
        this.type = type;
        this.gestureDetector = gestureDetector;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                return VideoPlayerView.h(this.gestureDetector, view, motionEvent);
            case 1:
                return VastElementView.b(this.gestureDetector, view, motionEvent);
            // Any type other than 0 or 1 ends up here, so an unexpected value routes touches to
            // the web view handler.
            default:
                return RichMediaWebView.a(this.gestureDetector, view, motionEvent);
        }
    }
}
