// Stand-in for the myTracker SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.my.tracker.obfuscated;

public class i2 {
    public static void a(i2 target, long first, long second) {
    }
}
