// Stand-in for the Smaato SDK (not served): the Open Measurement tracker of a web view ad. The network is not served, so there is no session to track.
package com.smaato.sdk.core.openmeasurement;

import android.webkit.WebView;

public class OMWebViewViewabilityTracker {
    public static void b(WebView webView) {
    }
}
