// Stand-in for the Yandex Mobile Ads SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its listener has nothing to hear.
package com.yandex.mobile.ads.impl;

public class uh {
    public static class a_2 {
        public static void a(a_2 listener, Exception error) {
        }

        public static void d(a_2 listener, Exception error) {
        }
    }
}
