// Stand-in for the myTracker SDK (not served): an internal class of the SDK, named as the app uses it. The tracker is not served, so its steps have no work.
package com.my.tracker.obfuscated;

import android.app.Activity;

public class a_2 {
    public static void b(a_2 target, Activity activity) {
    }
}
