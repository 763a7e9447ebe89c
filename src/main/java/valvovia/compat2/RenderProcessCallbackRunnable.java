/*
 * A Runnable that carries one WebView render-process event to a client: the action code captured
 * at construction chooses whether run reports the process as unresponsive or responsive. The
 * client, view and process are fixed when the runnable is built, so it can be handed to an
 * executor or handler and run later.
 */
package valvovia.compat2;

import android.webkit.WebView;

import androidx.webkit.WebViewRenderProcess;
import androidx.webkit.WebViewRenderProcessClient;
import androidx.webkit.internal.WebViewRenderProcessImpl;

public final class RenderProcessCallbackRunnable implements Runnable {
    /**
     * 0 means unresponsive; any other value means responsive.
     */
    public final int action;
    public final WebViewRenderProcessClient client;
    public final WebViewRenderProcess renderProcess;
    public final WebView webView;

    public RenderProcessCallbackRunnable(WebViewRenderProcessClient webViewRenderProcessClient, WebView webView, WebViewRenderProcessImpl webViewRenderProcessImpl, int i) {
        this.action = i;
        this.client = webViewRenderProcessClient;
        this.webView = webView;
        this.renderProcess = webViewRenderProcessImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WebView webView;
        WebViewRenderProcess webViewRenderProcess;
        int i = this.action;
        WebViewRenderProcessClient webViewRenderProcessClient = this.client;
        // Only 0 is tested, so values such as 1 or -1 both reach the responsive callback.
        switch (i) {
            case 0:
                webView = this.webView;
                webViewRenderProcess = this.renderProcess;
                webViewRenderProcessClient.onRenderProcessUnresponsive(webView, webViewRenderProcess);
                return;
            default:
                webView = this.webView;
                webViewRenderProcess = this.renderProcess;
                webViewRenderProcessClient.onRenderProcessResponsive(webView, webViewRenderProcess);
                return;
        }
    }
}
