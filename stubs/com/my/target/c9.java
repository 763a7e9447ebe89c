// Stand-in for the myTarget SDK (not served): an internal view host of the SDK, named as the app uses it. The network is not served, so clicks have no ad to open.
package com.my.target;

import android.view.View;

public class c9 {
    public void a(View view) {
    }

    public void b(View view) {
    }

    public void c(View view) {
    }
}
