// Stand-in for the myTracker SDK (not served): an internal class of the SDK, named as the app uses it. The tracker is not served, so its steps have no work.
package com.my.tracker.obfuscated;

import android.content.Intent;

public class d_2 {
    public static void a(d_2 target, Intent intent) {
    }
}
