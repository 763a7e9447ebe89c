// Stand-in for the Smaato SDK (not served): the web chrome client of the SDK's web views. The network is not served, so no page reports its progress.
package com.smaato.sdk.core.webview;

public class BaseWebChromeClient {
    public interface WebChromeClientCallback {
    }

    public static void a(int value, WebChromeClientCallback callback) {
    }
}
