// Stand-in for the InMobi SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.inmobi.media;

import android.view.ViewGroup;

public class k2 {
    public static void a(k2 target, ViewGroup parent) {
    }
}
