/*
 * Delivers one captured int to a web-chrome callback or browser widget passed to accept. Kind 0
 * goes via BaseWebChromeClient.a, kind 1 to a ProgressBar and any other kind to a TextView, both
 * through static SmaatoSdkBrowserActivity helpers.
 */
package valvovia.callbacks2;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebChromeClient;

public final class WebChromeDispatchConsumer implements Consumer {
    public final int kind;
    public final int value;

    /**
     * The first parameter is the value and the second the kind, the reverse of the field
     * declarations; no range check is made on either.
     */
    public WebChromeDispatchConsumer(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BaseWebChromeClient.a(this.value, (BaseWebChromeClient.WebChromeClientCallback) obj);
                return;
            case 1:
                SmaatoSdkBrowserActivity.e(this.value, (ProgressBar) obj);
                return;
            default:
                SmaatoSdkBrowserActivity.c(this.value, (TextView) obj);
                return;
        }
    }
}
