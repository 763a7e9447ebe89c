// Stand-in for the myTarget SDK (not served): an internal view of the SDK, named as the app uses it. The network is not served, so clicks have no ad to open.
package com.my.target;

import android.view.View;

public class q7 {
    public void a(View view) {
    }

    public void b(View view) {
    }

    public void c(View view) {
    }

    public void d(View view) {
    }

    public void e(View view) {
    }

    public void b(boolean isOnScreen) {
    }

    public void c(boolean isOnScreen) {
    }
}
