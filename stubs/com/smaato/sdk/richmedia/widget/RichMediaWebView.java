// Stand-in for the Smaato SDK (not served): the web view of rich media ads; its touches go to its gesture detector.
package com.smaato.sdk.richmedia.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RichMediaWebView {
    public static boolean a(GestureDetector gestureDetector, View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
