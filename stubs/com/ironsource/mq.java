// Stand-in for the ironSource SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.ironsource;

public class mq {
    public static void f(mq target) {
    }

    public static void g(mq target) {
    }

    public static void h(mq target) {
    }

    public static void j(mq target) {
    }

    public static void k(mq target) {
    }
}
