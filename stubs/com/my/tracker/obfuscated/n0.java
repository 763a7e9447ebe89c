// Stand-in for the myTracker SDK (not served): an internal class of the SDK, named as the app uses it. The tracker is not served, so its steps have no work.
package com.my.tracker.obfuscated;

import java.util.List;

public class n0 {
    public static void b(n0 target, List list) {
    }
}
