// Stand-in for the AppLovin SDK (not served): an internal web view helper of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.applovin.impl;

import android.webkit.WebView;

public class e8 {
    public static void f(WebView webView) {
    }
}
