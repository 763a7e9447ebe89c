/*
 * Holds a failed web request and its response, then delivers both to the callback given to accept.
 * Kind 0 goes through BaseWebViewClient.c for a WebViewClientCallback, and any other kind calls
 * onHttpError on a BrowserModel$Callback.
 */
package valvovia.callbacks2;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.smaato.sdk.core.browser.BrowserModel$Callback;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;

public final class HttpErrorConsumer implements Consumer {
    public final int kind;
    public final WebResourceRequest request;
    public final WebResourceResponse response;

    /**
     * Kind is the last parameter here. Request and response are kept as given, with no null
     * checks.
     */
    public HttpErrorConsumer(WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse, int i) {
        this.kind = i;
        this.request = webResourceRequest;
        this.response = webResourceResponse;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BaseWebViewClient.c(this.request, this.response, (BaseWebViewClient.WebViewClientCallback) obj);
                return;
            default:
                ((BrowserModel$Callback) obj).onHttpError(this.request, this.response);
                return;
        }
    }
}
