package valvovia.backpress;

import android.window.OnBackInvokedCallback;

/**
 * A back callback that CompatHelper registers at the highest priority.
 */
public interface BackCallback extends OnBackInvokedCallback {
}
