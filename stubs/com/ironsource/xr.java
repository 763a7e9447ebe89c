// Stand-in for the ironSource SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.ironsource;

public class xr {
    public static void d(mr target) {
    }

    public static void e(qr target, mr argument) {
    }

    public static void f(kr first, qr second) {
    }
}
