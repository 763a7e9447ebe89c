// Stand-in for the myTracker SDK (not served): an internal event tracker of the SDK, named as the app uses it. The tracker is not served, so no event is sent.
package com.my.tracker.obfuscated;

import java.util.Map;

public class e0 {
    public static void g(e0 tracker, String name, Map eventParams, long timestamp) {
    }

    public static void w(e0 tracker, String name, String value, long timestamp) {
    }

    public static void o(e0 tracker, String name, String value, long timestamp, Runnable callback) {
    }

    public static void f(e0 tracker, String value) {
    }

    public static void r(e0 tracker, b3 argument) {
    }

    public static void H(e0 tracker, a_2 argument) {
    }

    public static void F(e0 tracker, c_2 argument) {
    }

    public static void K(e0 tracker, Boolean flag) {
    }

    public static class a_2 {

    }

    public static class c_2 {

    }
}
