// Stand-in for the Yandex Mobile Ads SDK (not served): an internal class of the SDK, named as the app uses it.
package com.yandex.mobile.ads.impl;

public class nf2 {
    public static class a_2 {
        public static void a(a_2 owner, int value, long time) {
        }

        public static void g(a_2 owner, int value, long time) {
        }

        public static void d(a_2 owner, my value) {
        }

        public static void h(a_2 owner, my value) {
        }
    }
}
