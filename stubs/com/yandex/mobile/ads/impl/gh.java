// Stand-in for the Yandex Mobile Ads SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so it supplies nothing.
package com.yandex.mobile.ads.impl;

public class gh {
    public static class a_2 {
        public static Object c(int value) {
            return null;
        }

        public static Object d(int value) {
            return null;
        }
    }
}
