/*
 * A callback that forwards its stored listener, a stored uh1 request and the ld value it receives
 * to bz.N in mode 0, or to bz.A for any other mode.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.bz;
import com.yandex.mobile.ads.impl.ld;
import com.yandex.mobile.ads.impl.uh1;
import com.yandex.mobile.ads.impl.wr0;

public final class ResultDispatchCallback implements wr0.a_2 {
    public final int mode;

    public ResultDispatchCallback(ld.a_2 listener, uh1 request, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.request = request;
    }

    public final ld.a_2 listener;
    public final uh1 request;

    @Override
    public final void invoke(Object value) {
        // The request is fixed in the constructor, so every invoke on one instance sends the same
        // request with whatever ld value arrives. A non-ld value throws ClassCastException first.
        switch (this.mode) {
            case 0: {
                uh1 request = this.request;
                ld receiver = (ld) value;
                bz.N(this.listener, request, receiver);
                return;
            }
            default: {
                uh1 request = this.request;
                ld receiver = (ld) value;
                bz.A(this.listener, request, receiver);
                return;
            }
        }
    }
}
