// Stand-in for the AppLovin SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.applovin.impl;

import android.app.Activity;

public class v0 {
    public static void b(v0 target, r0 ad, Activity activity) {
    }
}
