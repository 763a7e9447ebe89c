// Stand-in for the ironSource SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.ironsource.sdk.controller;

import com.ironsource.om;

public class e_2 {
    public static void a(e_2 target, f_2.a_2 event) {
    }

    public static void c(e_2 target, om payload) {
    }
}
