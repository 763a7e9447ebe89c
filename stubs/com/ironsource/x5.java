// Stand-in for the ironSource SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.ironsource;

public class x5 {
    public static void I(x5 target) {
    }

    public static void K(x5 target) {
    }

    public static void L(x5 target) {
    }

    public static void M(x5 target) {
    }

    public static void N(x5 target) {
    }
}
