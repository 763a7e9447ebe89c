// Stand-in for the myTarget SDK (not served): an internal view of the SDK, named as the app uses it. The network is not served, so clicks have no ad to open.
package com.my.target;

import android.view.View;

public class v4 {
    public void a(k4 item, View view) {
    }

    public void b(k4 item, View view) {
    }
}
