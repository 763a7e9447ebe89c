/*
 * Routes WebView client events to one of three owners fixed at construction. For a BrowserModel it
 * logs errors, records the started URL, syncs cookies after each finished page and passes events
 * to the model's callback when one is set. For a VastElementView it reports load errors, finished
 * content, clicks and render-process loss to the view or its presenter. For a bare WebView it
 * destroys the view once about:blank finishes loading. Most callbacks hand variants without a case
 * to the superclass, but onPageFinishedLoading treats every variant other than 0 and 1 as a
 * VastElementView.
 */
package valvovia.callbacks2;

import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.smaato.sdk.core.browser.BrowserModel$Callback;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.webview.WebViewHelperUtil;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import valvovia.browser.BrowserModel;
import valvovia.browser.PresenterErrorEvent;
import valvovia.vastplayer.VastEventConsumer;

public final class WebViewClientAdapter extends com.smaato.sdk.core.webview.WebViewClientCallbackAdapter {
    // Selects what the wrapped target is: 0 a WebView to release, 1 a BrowserModel, otherwise a VastElementView.
    public final int variant;
    /**
     * Owner of the events, cast on each call to the type the variant names; a mismatched pair
     * throws ClassCastException at the first event whose case casts it.
     */
    public final Object target;

    public WebViewClientAdapter(Object obj, int i) {
        super();
        this.variant = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.webview.WebViewClientCallbackAdapter
    public void onGeneralError(int i, String str, String str2) {
        switch (this.variant) {
            case 1:
                BrowserModel browserModel = (BrowserModel) this.target;
                browserModel.logger.debug(LogDomain.BROWSER, "BrowserModel.onGeneralError errorCode=%d, description=%s, url=%s", Integer.valueOf(i), str, str2);
                // The error reaches the callback only through Objects.onNotNull, so a model with
                // no callback only logs it; the consumer carries the code, description and URL.
                com.smaato.sdk.core.util.Objects.onNotNull(browserModel.callback, new GeneralErrorConsumer(i, 1, str, str2));
                return;
            case 2:
                String str3 = "VastElementView WebViewClientHTTP General Error. code: " + i + "; description: " + str + "; url: " + str2;
                VastElementView vastElementView = (VastElementView) this.target;
                // Code -1 goes to the presenter, if there is one, as a message; any other code is
                // a content-loading error on the view. For example, code -2, description x and url
                // u give onContentLoadingError("VastElementView WebViewClientHTTP General Error.
                // code: -2; description: x; url: u").
                if (i == -1) {
                    com.smaato.sdk.core.util.Objects.onNotNull(vastElementView.presenter, new PresenterMessageConsumer(str3, 7));
                    return;
                } else {
                    vastElementView.onContentLoadingError(str3);
                    return;
                }
            default:
                super.onGeneralError(i, str, str2);
                return;
        }
    }

    @Override // com.smaato.sdk.core.webview.WebViewClientCallbackAdapter
    public void onHttpError(WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        switch (this.variant) {
            case 1:
                BrowserModel browserModel = (BrowserModel) this.target;
                browserModel.logger.debug(LogDomain.BROWSER, "BrowserModel.onHttpError statusCode=%d", Integer.valueOf(webResourceResponse.getStatusCode()));
                com.smaato.sdk.core.util.Objects.onNotNull(browserModel.callback, new HttpErrorConsumer(webResourceRequest, webResourceResponse, 1));
                return;
            // The request and response are rendered with their toString into a single error
            // message for the view, and the presenter is not called.
            case 2:
                ((VastElementView) this.target).onContentLoadingError(String.format("VastElementView WebViewClientHTTP HTTP Error. Request: %s; Error Response: %s", webResourceRequest, webResourceResponse));
                return;
            default:
                super.onHttpError(webResourceRequest, webResourceResponse);
                return;
        }
    }

    @Override // com.smaato.sdk.core.webview.WebViewClientCallbackAdapter
    public final void onPageFinishedLoading(String str) {
        switch (this.variant) {
            case 0:
                // Only a finished about:blank load releases the wrapped WebView; pages with any
                // other URL leave it alone, so loading about:blank into it is what leads to its
                // destruction.
                if ("about:blank".equals(str)) {
                    Log.d(LogDomain.CORE.name(), "going to release web-view");
                    WebViewHelperUtil.destroyWebViewSafely((WebView) this.target);
                    return;
                }
                return;
            case 1:
                ((BrowserModel) this.target).cookieManager.forceCookieSync();
                return;
            default:
                ((VastElementView) this.target).onContentLoaded();
                return;
        }
    }

    @Override // com.smaato.sdk.core.webview.WebViewClientCallbackAdapter
    public void onPageStartedLoading(String str) {
        switch (this.variant) {
            case 1:
                BrowserModel browserModel = (BrowserModel) this.target;
                // currentUrl is set before the callback runs, so a callback that reads the model
                // already sees the new URL; with no callback the URL is still recorded.
                browserModel.currentUrl = str;
                BrowserModel$Callback callback = browserModel.callback;
                if (callback != null) {
                    callback.onUrlLoadingStarted(str);
                    return;
                }
                return;
            default:
                super.onPageStartedLoading(str);
                return;
        }
    }

    @Override // com.smaato.sdk.core.webview.WebViewClientCallbackAdapter
    public void onRenderProcessGone() {
        switch (this.variant) {
            case 1:
                BrowserModel browserModel = (BrowserModel) this.target;
                browserModel.logger.error(LogDomain.BROWSER, "WebView's render process has exited");
                // Loss of the render process is logged at error level even when there is no
                // callback to receive the event.
                com.smaato.sdk.core.util.Objects.onNotNull(browserModel.callback, new VastEventConsumer(15));
                return;
            case 2:
                com.smaato.sdk.core.util.Objects.onNotNull(((VastElementView) this.target).presenter, new PresenterErrorEvent(10));
                return;
            default:
                super.onRenderProcessGone();
                return;
        }
    }

    @Override // com.smaato.sdk.core.webview.WebViewClientCallbackAdapter
    public boolean shouldOverrideUrlLoading(String str) {
        switch (this.variant) {
            case 1:
                // Returning false lets the WebView load the URL itself, which is what happens when
                // the model has no callback.
                BrowserModel$Callback callback = ((BrowserModel) this.target).callback;
                if (callback != null) {
                    return callback.shouldOverrideUrlLoading(str);
                }
                return false;
            case 2:
                VastElementView vastElementView = (VastElementView) this.target;
                boolean z = true;
                // Returning true stops the WebView from loading the URL. After a click the URL is
                // taken over and sent to onWebViewClicked. Without a click it loads only when a
                // presenter exists and isValidUrl accepts it; for example, with a null presenter
                // the result is true and the page does not change.
                if (vastElementView.webViewClicked) {
                    if (vastElementView.clickTask != null) {
                        // A pending clickTask is removed from delayHandler and cleared before this
                        // navigation handles the click.
                        vastElementView.delayHandler.removeCallbacks(vastElementView.clickTask);
                        vastElementView.clickTask = null;
                    }
                    vastElementView.onWebViewClicked(str);
                    // Clearing the flag means the next navigation without a new click goes through
                    // the presenter check.
                    vastElementView.webViewClicked = false;
                } else if (vastElementView.presenter != null && vastElementView.presenter.isValidUrl(str)) {
                    z = false;
                }
                return z;
            default:
                return super.shouldOverrideUrlLoading(str);
        }
    }
}
