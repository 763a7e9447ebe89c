// Stand-in for the Smaato SDK (not served): the callback of the in-app browser about page loads and errors.
package com.smaato.sdk.core.browser;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public interface BrowserModel$Callback {
    void onHttpError(WebResourceRequest request, WebResourceResponse response);

    void onGeneralError(int errorCode, String domain, String detail);

    void onRenderProcessGone();

    void onUrlLoadingStarted(String url);

    boolean shouldOverrideUrlLoading(String url);
}
