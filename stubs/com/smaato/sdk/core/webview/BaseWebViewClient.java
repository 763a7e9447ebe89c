// Stand-in for the Smaato SDK (not served): the web view client of the SDK; it hands page loads and errors to its callback.
package com.smaato.sdk.core.webview;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

/**
 * Unlike the SDK's client, this stub extends no WebViewClient, so it cannot be set on a web view;
 * each static method only passes its event straight to the callback.
 */
public class BaseWebViewClient {
    public interface WebViewClientCallback {
        void onHttpError(WebResourceRequest request, WebResourceResponse response);

        void onGeneralError(int errorCode, String description, String url);

        void onRenderProcessGone();

        void onPageStartedLoading(String url);

        void onPageFinishedLoading(String url);

        boolean shouldOverrideUrlLoading(String url);
    }

    public static void a(String url, WebViewClientCallback callback) {
        callback.onPageStartedLoading(url);
    }

    public static void b(WebResourceError error, WebResourceRequest request, WebViewClientCallback callback) {
        callback.onGeneralError(error.getErrorCode(), String.valueOf(error.getDescription()), String.valueOf(request.getUrl()));
    }

    public static void c(WebResourceRequest request, WebResourceResponse response, WebViewClientCallback callback) {
        callback.onHttpError(request, response);
    }

    public static void d(int errorCode, String domain, String detail, WebViewClientCallback callback) {
        callback.onGeneralError(errorCode, domain, detail);
    }

    public static void e(String url, WebViewClientCallback callback) {
        callback.onPageFinishedLoading(url);
    }
}
