// Stand-in for the ironSource SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.ironsource;

public class a0 {
    public static void f(a0 target) {
    }

    public static void h(a0 target) {
    }

    public static void i(a0 target) {
    }
}
