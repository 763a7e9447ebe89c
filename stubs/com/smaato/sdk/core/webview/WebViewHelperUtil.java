// Stand-in for the Smaato SDK (not served): releases web views.
package com.smaato.sdk.core.webview;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Reset stops loading and clears children, then detaches and destroys.
 */
public class WebViewHelperUtil {
    public static void destroyWebViewSafely(WebView webView) {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }

    public static void resetAndDestroyWebViewSafely(WebView webView) {
        webView.stopLoading();
        webView.removeAllViews();
        destroyWebViewSafely(webView);
    }
}
