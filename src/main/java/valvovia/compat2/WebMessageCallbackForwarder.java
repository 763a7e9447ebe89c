/*
 * Forwards platform WebMessagePort messages to a compat callback, wrapping the port in a fresh
 * WebMessagePortImpl per message and converting the framework message to its compat type first.
 */
package valvovia.compat2;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import androidx.webkit.WebMessagePortCompat;
import androidx.webkit.internal.WebMessagePortImpl;

public final class WebMessageCallbackForwarder extends WebMessagePort.WebMessageCallback {
    public final WebMessagePortCompat.WebMessageCallbackCompat compatCallback;

    public WebMessageCallbackForwarder(WebMessagePortCompat.WebMessageCallbackCompat callback) {
        this.compatCallback = callback;
    }

    @Override // android.webkit.WebMessagePort.WebMessageCallback
    public void onMessage(WebMessagePort port, WebMessage message) {
        this.compatCallback.onMessage(new WebMessagePortImpl(port), WebMessagePortImpl.frameworkMessageToCompat(message));
    }
}
