// Stand-in for the myTarget SDK (not served): an internal view host of the SDK, named as the app uses it. The network is not served, so clicks have no ad to open.
package com.my.target;

import android.view.View;

public class c8 {
    public static void a(c8 host, View view) {
    }

    public static void b(c8 host, View view) {
    }
}
