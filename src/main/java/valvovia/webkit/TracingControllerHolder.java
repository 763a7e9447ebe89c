/*
 * Keeps one TracingControllerImpl, created when this class is first initialized.
 */
package valvovia.webkit;

import androidx.webkit.internal.TracingControllerImpl;

public abstract class TracingControllerHolder {

    public static final TracingControllerImpl tracingController = new TracingControllerImpl();

}
