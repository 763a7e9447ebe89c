/*
 * Adapts a platform WebView visual-state callback to the compat callback given at construction,
 * forwarding the request id unchanged when the platform reports completion.
 */
package valvovia.compat2;

import android.webkit.WebView;

import androidx.webkit.WebViewCompat;

public final class VisualStateCallbackAdapter extends WebView.VisualStateCallback {
    public final WebViewCompat.VisualStateCallback compatCallback;

    public VisualStateCallbackAdapter(WebViewCompat.VisualStateCallback callback) {
        this.compatCallback = callback;
    }

    @Override // android.webkit.WebView.VisualStateCallback
    public void onComplete(long requestId) {
        this.compatCallback.onComplete(requestId);
    }
}
