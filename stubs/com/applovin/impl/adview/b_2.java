// Stand-in for the AppLovin SDK (not served): an internal ad view helper of the SDK, named as the app uses it. The network is not served, so there is no ad view to take a touch.
package com.applovin.impl.adview;

import android.view.View;

public class b_2 {
    public static boolean b(b_2 helper, View view) {
        return false;
    }
}
