// Stand-in for the Yandex Mobile Ads SDK (not served): an internal class of the SDK, named as the app uses it. With no ads there is nothing to hold back, so drawing goes on.
package com.yandex.mobile.ads.impl;

public class m90 {
    public static boolean c() {
        return true;
    }
}
