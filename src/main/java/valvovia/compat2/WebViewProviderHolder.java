/*
 * Creates the glue provider factory once, on first use of this class, and shares it.
 */
package valvovia.compat2;

import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebViewProviderFactory;

public abstract class WebViewProviderHolder {
    public static final WebViewProviderFactory glueProviderFactory = WebViewGlueCommunicator.createGlueProviderFactory();
}
