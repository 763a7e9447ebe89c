// Stand-in for the Yandex Mobile Ads SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.yandex.mobile.ads.impl;

import java.util.HashSet;

public class hm0 {
    public static void f(HashSet items, do0 sink, float scale) {
    }

    public static void a(HashSet items, do0 item) {
    }

    public static void c(HashSet items, do0 item) {
    }

    public static void d(HashSet items, do0 item) {
    }

    public static void e(HashSet items, do0 item) {
    }

    public static void g(HashSet items, do0 item) {
    }

    public static void h(HashSet items, do0 item) {
    }

    public static void i(HashSet items, do0 item) {
    }

    public static void j(HashSet items, do0 item) {
    }

    public static void k(HashSet items, do0 item) {
    }
}
