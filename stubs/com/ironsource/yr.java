// Stand-in for the ironSource SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.ironsource;

import android.content.Context;

public class yr {
    public static void e(Context context, rr first, qr second) {
    }

    public static void g(Context context, rr first, qr second) {
    }

    public static void j(kr first, qr second) {
    }
}
