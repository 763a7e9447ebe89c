// Stand-in for the ironSource SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.ironsource;

public class w6$a {
    public static void e(w2 target, long value) {
    }

    public static void f(w2 target, long value) {
    }

    public static void g(w2 target, long value) {
    }

    public static void h(w2 target, long value) {
    }
}
