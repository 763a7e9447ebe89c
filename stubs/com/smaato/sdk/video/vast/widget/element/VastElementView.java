// Stand-in for the Smaato SDK (not served): a VAST element view; its touches go to its gesture detector.
package com.smaato.sdk.video.vast.widget.element;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class VastElementView {
    public static boolean b(GestureDetector gestureDetector, View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
