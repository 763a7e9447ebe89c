// Stand-in for the Tapjoy SDK (not served): the JavaScript bridge of an ad unit. The network is not served, so its steps have no work.
package com.tapjoy;

import android.webkit.WebView;

public class TJAdUnitJSBridge {
    public static void a(TJAdUnitJSBridge bridge, WebView webView, boolean first, boolean second) {
    }
}
