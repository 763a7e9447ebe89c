// Stand-in for the ironSource SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.ironsource;

public class ev {
    public static void c(ev target) {
    }

    public static void d(ev target) {
    }

    public static void e(ev target, gp value) {
    }

    public static void f(ev target, gp value) {
    }
}
