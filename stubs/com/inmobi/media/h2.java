// Stand-in for the InMobi SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.inmobi.media;

public class h2 {
    public static void a(String key, boolean flag, N4 first, L1 second) {
    }

    public static void b(String key, boolean flag, N4 first, L1 second) {
    }

    public static void a(V1 target, N4 argument) {
    }
}
