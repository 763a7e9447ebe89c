// Stand-in for the ironSource SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.ironsource;

public class id {
    public static void H(id target) {
    }

    public static void I(id target) {
    }

    public static void K(id target) {
    }

    public static void L(id target) {
    }

    public static void M(id target) {
    }

    public static void N(id target) {
    }
}
