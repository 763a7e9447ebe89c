// Stand-in for the myTracker SDK (not served): an internal class of the SDK, named as the app uses it. The tracker is not served, so its steps have no work.
package com.my.tracker.obfuscated;

public class w2 {
    public static void a(w2 target, Runnable runnable) {
    }
}
