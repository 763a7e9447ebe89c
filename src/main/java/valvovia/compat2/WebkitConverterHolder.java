/*
 * Wraps the provider's converter in one shared WebkitToCompatConverter, created once when this
 * class first loads.
 */
package valvovia.compat2;

import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebkitToCompatConverter;

public abstract class WebkitConverterHolder {
    public static final WebkitToCompatConverter webkitToCompatConverter = new WebkitToCompatConverter(WebViewGlueCommunicator.getFactory().getWebkitToCompatConverter());
}
