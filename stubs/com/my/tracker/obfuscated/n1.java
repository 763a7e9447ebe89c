// Stand-in for the myTracker SDK (not served): an internal class of the SDK, named as the app uses it. The tracker is not served, so its steps have no work.
package com.my.tracker.obfuscated;

import java.util.List;

public class n1 {
    public static void a(n1 target, List list) {
    }
}
