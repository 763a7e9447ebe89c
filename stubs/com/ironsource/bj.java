// Stand-in for the ironSource SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.ironsource;

public class bj {
    public static void e(bj target) {
    }

    public static void f(bj target) {
    }

    public static void g(bj target) {
    }

    public static void h(bj target) {
    }
}
