/*
 * Keeps one ProxyControllerImpl, built when this class is first initialized.
 */
package valvovia.webkit;

import androidx.webkit.internal.ProxyControllerImpl;

public abstract class ProxyControllerHolder {

    public static final ProxyControllerImpl proxyController = new ProxyControllerImpl();

}
