// Stand-in for the AppLovin SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.applovin.impl;

import android.view.View;
import android.widget.FrameLayout;

public class a1 {
    public static void j(a1 target, View view, FrameLayout container) {
    }
}
