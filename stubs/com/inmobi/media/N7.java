// Stand-in for the InMobi SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.inmobi.media;

import java.lang.ref.WeakReference;

public class N7 {
    public static void a(WeakReference reference) {
    }

    public static void b(WeakReference reference) {
    }
}
