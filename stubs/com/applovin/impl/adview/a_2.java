// Stand-in for the AppLovin SDK (not served): an internal ad view controller of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.applovin.impl.adview;

import android.webkit.WebView;

public class a_2 {
    public static void u(a_2 adView) {
    }

    public static void s(a_2 adView) {
    }

    public static void p(a_2 adView) {
    }

    public static void k(a_2 adView) {
    }

    public static void l(a_2 adView) {
    }

    public static void o(a_2 adView) {
    }

    public static void d(WebView webView) {
    }
}
