/*
 * Keeps one ServiceWorkerControllerImpl, created when the class is first initialized and shared
 * through a static field.
 */
package valvovia.webkit;

import androidx.webkit.internal.ServiceWorkerControllerImpl;

public abstract class ServiceWorkerControllerHolder {

    public static final ServiceWorkerControllerImpl serviceWorkerController = new ServiceWorkerControllerImpl();

}
