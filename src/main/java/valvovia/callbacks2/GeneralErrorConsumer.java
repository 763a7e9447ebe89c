/*
 * Captures an error code, domain and detail and replays them onto the callback passed to accept.
 * Kind 0 routes through BaseWebViewClient.d with a WebViewClientCallback, and any other kind calls
 * onGeneralError directly on a BrowserModel$Callback.
 */
package valvovia.callbacks2;

import com.smaato.sdk.core.browser.BrowserModel$Callback;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;

public final class GeneralErrorConsumer implements Consumer {
    public final String detail;
    public final String domain;
    public final int errorCode;
    public final int kind;

    /**
     * Parameter order differs from field order: the first int is the error code, the second is the
     * kind. The strings are stored without null checks.
     */
    public GeneralErrorConsumer(int i, int i2, String str, String str2) {
        this.kind = i2;
        this.errorCode = i;
        this.domain = str;
        this.detail = str2;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BaseWebViewClient.d(this.errorCode, this.domain, this.detail, (BaseWebViewClient.WebViewClientCallback) obj);
                return;
            default:
                ((BrowserModel$Callback) obj).onGeneralError(this.errorCode, this.domain, this.detail);
                return;
        }
    }
}
