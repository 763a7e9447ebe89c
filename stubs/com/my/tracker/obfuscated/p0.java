// Stand-in for the myTracker SDK (not served): an internal class of the SDK, named as the app uses it. The tracker is not served, so its steps have no work.
package com.my.tracker.obfuscated;

import com.android.installreferrer.api.ReferrerDetails;

public class p0 {
    public static void a(p0 target, ReferrerDetails details) {
    }
}
