// Stand-in for the ironSource SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class gl {
    public static void h(gl target) {
    }

    public static void j(gl target) {
    }

    public static void l(gl target) {
    }

    public static void n(gl target) {
    }

    public static void o(gl target) {
    }

    public static void p(gl target) {
    }

    public static void q(gl target) {
    }

    public static void w(gl target, LevelPlayAdError error) {
    }

    public static void x(gl target, LevelPlayAdError error) {
    }

    public static void m(gl target, LevelPlayAdInfo adInfo) {
    }

    public static void s(gl target, LevelPlayAdInfo adInfo) {
    }

    public static void t(gl target, LevelPlayAdInfo adInfo) {
    }

    public static void v(gl target, LevelPlayAdInfo adInfo) {
    }

    public static void y(gl target, LevelPlayAdInfo adInfo) {
    }

    public static void i(gl target, LevelPlayAdError error, LevelPlayAdInfo adInfo) {
    }

    public static void k(gl target, LevelPlayAdError error, LevelPlayAdInfo adInfo) {
    }
}
