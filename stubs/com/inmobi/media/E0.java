// Stand-in for the InMobi SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.inmobi.media;

public class E0 {
    public static void d(E0 target) {
    }

    public static void b(E0 target, ya argument) {
    }

    public static void c(E0 target, ya argument) {
    }
}
