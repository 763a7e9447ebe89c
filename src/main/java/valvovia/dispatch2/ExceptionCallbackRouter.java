/*
 * A callback that pairs its stored listener and exception with the ld value passed to invoke, then
 * hands all three to one of four static bz methods. The mode is fixed in the constructor, so an
 * instance always reaches the same method.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.bz;
import com.yandex.mobile.ads.impl.ld;
import com.yandex.mobile.ads.impl.wr0;

public final class ExceptionCallbackRouter implements wr0.a_2 {
    public final int mode;

    public ExceptionCallbackRouter(ld.a_2 listener, Exception error, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.error = error;
    }

    public final Exception error;
    public final ld.a_2 listener;

    @Override
    public final void invoke(Object value) {
        // Modes 0, 1 and 2 pick bz.Q, bz.h and bz.t. Every other value, negatives included,
        // reaches bz.f0.
        switch (this.mode) {
            case 0: {
                Exception error = this.error;
                // The invoke argument must be an ld, or the cast throws ClassCastException before
                // any bz method is called.
                ld receiver = (ld) value;
                bz.Q(this.listener, error, receiver);
                return;
            }
            case 1: {
                Exception error = this.error;
                ld receiver = (ld) value;
                bz.h(this.listener, error, receiver);
                return;
            }
            case 2: {
                Exception error = this.error;
                ld receiver = (ld) value;
                bz.t(this.listener, error, receiver);
                return;
            }
            default: {
                Exception error = this.error;
                ld receiver = (ld) value;
                bz.f0(this.listener, error, receiver);
                return;
            }
        }
    }
}
