// Stand-in for the Yandex Mobile Ads SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.yandex.mobile.ads.impl;

public class p21 {
    public static class a_2 {
    }

    public static void b(a_2 listener, ki2 value) {
    }

    public static void c(a_2 listener, String value) {
    }
}
