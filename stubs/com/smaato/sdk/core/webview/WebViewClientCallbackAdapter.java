// Stand-in for the Smaato SDK (not served): a web view client callback that ignores every event and lets the web view load every url, for subclasses to override what they need.
package com.smaato.sdk.core.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public class WebViewClientCallbackAdapter implements BaseWebViewClient.WebViewClientCallback {
    @Override
    public void onHttpError(WebResourceRequest request, WebResourceResponse response) {
    }

    @Override
    public void onGeneralError(int errorCode, String description, String url) {
    }

    @Override
    public void onRenderProcessGone() {
    }

    @Override
    public void onPageStartedLoading(String url) {
    }

    @Override
    public void onPageFinishedLoading(String url) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        return false;
    }
}
