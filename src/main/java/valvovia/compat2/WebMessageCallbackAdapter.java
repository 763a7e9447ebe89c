/*
 * Adapts platform WebMessagePort callbacks to a compat callback. For each message it wraps the
 * receiving port in a new WebMessagePortImpl and converts the framework message to compat form
 * before forwarding both.
 */
package valvovia.compat2;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import androidx.webkit.WebMessagePortCompat;
import androidx.webkit.internal.WebMessagePortImpl;

public final class WebMessageCallbackAdapter extends WebMessagePort.WebMessageCallback {
    public final WebMessagePortCompat.WebMessageCallbackCompat compatCallback;

    public WebMessageCallbackAdapter(WebMessagePortCompat.WebMessageCallbackCompat callback) {
        this.compatCallback = callback;
    }

    @Override // android.webkit.WebMessagePort.WebMessageCallback
    public void onMessage(WebMessagePort port, WebMessage message) {
        this.compatCallback.onMessage(new WebMessagePortImpl(port), WebMessagePortImpl.frameworkMessageToCompat(message));
    }
}
