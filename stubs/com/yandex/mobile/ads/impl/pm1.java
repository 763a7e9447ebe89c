// Stand-in for the Yandex Mobile Ads SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.yandex.mobile.ads.impl;

public class pm1 {
    public static void d(pm1 target) {
    }

    public static void f(pm1 target) {
    }

    public static void g(pm1 target) {
    }
}
