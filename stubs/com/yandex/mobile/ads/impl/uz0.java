// Stand-in for the Yandex Mobile Ads SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so clicks have no ad to open.
package com.yandex.mobile.ads.impl;

import android.view.View;

public class uz0 {
    public static void c(uz0 owner, fy.g_2 holder, View view) {
    }

    public static void d(uz0 owner, fy.g_2 holder, View view) {
    }
}
