// Stand-in for the Yandex Mobile Ads SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.yandex.mobile.ads.impl;

public class ln {
    public static void d(ln owner, v7 value) {
    }

    public static void e(ln owner, v7 value) {
    }
}
