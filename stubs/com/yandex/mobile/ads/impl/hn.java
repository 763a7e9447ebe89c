// Stand-in for the Yandex Mobile Ads SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.yandex.mobile.ads.impl;

public class hn {
    public static void d(hn target, v7 arg) {
    }

    public static void e(hn target, v7 arg) {
    }
}
