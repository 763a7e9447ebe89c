// Stand-in for the ironSource SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdInfo;

public class dl {
    public static void m(dl target) {
    }

    public static void n(dl target) {
    }

    public static void r(dl target) {
    }

    public static void s(dl target) {
    }

    public static void t(dl target) {
    }

    public static void g(dl target, LevelPlayAdInfo adInfo) {
    }

    public static void i(dl target, LevelPlayAdInfo adInfo) {
    }

    public static void l(dl target, LevelPlayAdInfo adInfo) {
    }

    public static void p(dl target, LevelPlayAdInfo adInfo) {
    }

    public static void u(dl target, LevelPlayAdInfo adInfo) {
    }

    public static void v(dl target, LevelPlayAdInfo adInfo) {
    }
}
