// Stand-in for the ironSource SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.ironsource;

import android.app.Activity;
import com.ironsource.sdk.controller.f_2;

public class um {
    public static void c(um target, f_2.a_2 event) {
    }

    public static void e(um target, f_2.a_2 event) {
    }

    public static void f(um target, om payload) {
    }

    public static void d(um target, Activity activity, f_2.a_2 event) {
    }

    public static void b(um target, rh request, f_2.a_2 event) {
    }
}
