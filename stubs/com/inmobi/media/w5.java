// Stand-in for the InMobi SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.inmobi.media;

import android.content.Context;

public class w5 {
    public static void a(w5 target, ya argument, Context context) {
    }

    public static void a(w5 target, s0 argument) {
    }

    public static void b(w5 target) {
    }

    public static void c(w5 target) {
    }

    public static void d(w5 target) {
    }

    public static void e(w5 target) {
    }
}
