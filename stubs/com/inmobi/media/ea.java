// Stand-in for the InMobi SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.inmobi.media;

public class ea {
    public static void a(ea target) {
    }

    public static void b(ea target) {
    }
}
