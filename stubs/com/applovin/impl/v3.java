// Stand-in for the AppLovin SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.applovin.impl;

import android.view.View;
import java.util.List;

public class v3 {
    public static void b(v3 target, View view, List list) {
    }

    public static void c(v3 target, String value, Runnable runnable) {
    }
}
