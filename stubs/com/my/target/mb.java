// Stand-in for the myTarget SDK (not served): an internal touch handler of the SDK, named as the app uses it. The network is not served, so it takes no touch.
package com.my.target;

import android.view.MotionEvent;
import android.view.View;

public class mb {
    public boolean a(c1 target, View.OnClickListener clickListener, View view, MotionEvent event) {
        return false;
    }
}
