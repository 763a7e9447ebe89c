// Stand-in for the ironSource SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdInfo;

public class ol {
    public static void h(ol target) {
    }

    public static void i(ol target) {
    }

    public static void f(ol target, LevelPlayAdInfo adInfo) {
    }

    public static void g(ol target, LevelPlayAdInfo adInfo) {
    }
}
