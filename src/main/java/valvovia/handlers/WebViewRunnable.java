/*
 * Defers one of five actions on a stored WebView, chosen by type. The action runs only when
 * whatever executes this Runnable calls run().
 */
package valvovia.handlers;

import android.webkit.WebView;

import com.applovin.impl.e8;
import com.inmobi.media.a2;
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker;

public final class WebViewRunnable implements Runnable {
    public final int type;
    public final WebView webView;

    public WebViewRunnable(WebView webView, int i) {
        this.type = i;
        this.webView = webView;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                com.applovin.impl.adview.a_2.d(this.webView);
                return;
            case 1:
                OMWebViewViewabilityTracker.b(this.webView);
                return;
            case 2:
                a2.a(this.webView);
                return;
            case 3:
                // Destroys the WebView directly. No other WebView method may be called on it
                // afterwards, including from runnables still queued.
                this.webView.destroy();
                return;
            // Every type other than 0 to 3 passes the WebView to e8.f.
            default:
                e8.f(this.webView);
                return;
        }
    }
}
