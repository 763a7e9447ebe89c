// Stand-in for the Yandex Mobile Ads SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.yandex.mobile.ads.impl;

public class wn0 {
    public static void c(wn0 target) {
    }

    public static void d(wn0 target) {
    }

    public static void e(wn0 target) {
    }
}
