// Stand-in for the Yandex Mobile Ads SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.yandex.mobile.ads.impl;

import android.view.View;

public class x0 {
    public static void c(x0 target, View view) {
    }

    public static void d(x0 target, View view) {
    }
}
