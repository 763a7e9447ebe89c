// Stand-in for the myTracker SDK (not served): an internal class of the SDK, named as the app uses it. The tracker is not served, so no attribution reaches the listener.
package com.my.tracker.obfuscated;

import com.my.tracker.MyTracker;
import com.my.tracker.MyTrackerAttribution;

public class n_2 {
    public static void b(MyTracker.AttributionListener listener, MyTrackerAttribution attribution) {
    }
}
