// Stand-in for the Yandex Mobile Ads SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.yandex.mobile.ads.impl;

public class e61 {
    public static void e(v7 target, y91 items, ba1 properties, aq1 extra, int index, e61 handler) {
    }
}
