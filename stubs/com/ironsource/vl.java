// Stand-in for the ironSource SDK (not served): an internal class of the SDK, named as the app uses it. It runs the actions handed to it.
package com.ironsource;

public class vl {
    public static void c(vl target, Runnable action) {
        action.run();
    }

    public static void e(vl target, Runnable action) {
        action.run();
    }
}
