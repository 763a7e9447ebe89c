/*
 * A runnable that delivers its stored exception to a uh.a_2 listener through one of two static
 * methods, so the delivery waits until run is called.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.uh;

public final class ExceptionRunnable implements Runnable {
    public final int mode;

    public ExceptionRunnable(uh.a_2 listener, Exception error, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.error = error;
    }

    public final Exception error;
    public final uh.a_2 listener;

    @Override
    public final void run() {
        // Mode 0 calls d. Any other mode calls a.
        switch (this.mode) {
            case 0:
                uh.a_2.d(this.listener, this.error);
                return;
            default:
                uh.a_2.a(this.listener, this.error);
                return;
        }
    }
}
