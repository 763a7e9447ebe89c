// Stand-in for the InMobi SDK (not served): an internal web view helper of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.inmobi.media;

import android.webkit.WebView;

public class a2 {
    public static void a(WebView webView) {
    }
}
