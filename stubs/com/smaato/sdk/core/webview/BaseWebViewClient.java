// Stand-in for the Smaato SDK (not served): the web view client of the SDK; it hands page errors to its callback.
package com.smaato.sdk.core.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public class BaseWebViewClient {
    public interface WebViewClientCallback {
        void onHttpError(WebResourceRequest request, WebResourceResponse response);

        void onGeneralError(int errorCode, String domain, String detail);

        void onRenderProcessGone();
    }

    public static void c(WebResourceRequest request, WebResourceResponse response, WebViewClientCallback callback) {
        callback.onHttpError(request, response);
    }

    public static void d(int errorCode, String domain, String detail, WebViewClientCallback callback) {
        callback.onGeneralError(errorCode, domain, detail);
    }
}
