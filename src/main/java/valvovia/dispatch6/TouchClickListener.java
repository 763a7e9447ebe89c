/*
 * Hands every touch on the view to touchHandler.a, along with the c1 target and the click
 * listener, and returns its result from onTouch, so that method decides whether the touch is
 * consumed. The constructor takes only a DispatchingClickListener, but the field keeps it as a
 * plain OnClickListener.
 */
package valvovia.dispatch6;

import android.view.MotionEvent;
import android.view.View;

import com.my.target.c1;
import com.my.target.mb;

import valvovia.dispatch3.DispatchingClickListener;

public final class TouchClickListener implements View.OnTouchListener {

    public final mb touchHandler;
    public final c1 target;
    public final View.OnClickListener clickListener;

    public TouchClickListener(mb touchHandler, c1 target, DispatchingClickListener clickListener) {
        this.touchHandler = touchHandler;
        this.target = target;
        this.clickListener = clickListener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return touchHandler.a(target, clickListener, view, motionEvent);
    }
}
