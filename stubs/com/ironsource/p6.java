// Stand-in for the ironSource SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.ironsource;

public class p6 {
    public static void d(p6 target) {
    }

    public static void e(p6 target) {
    }

    public static void f(p6 target) {
    }
}
