/*
 * A callback that forwards its stored listener, a fixed my state and the ld value passed to invoke
 * to one of four static bz methods. The mode, set once in the constructor, decides which method
 * every call on the instance reaches.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.bz;
import com.yandex.mobile.ads.impl.ld;
import com.yandex.mobile.ads.impl.my;
import com.yandex.mobile.ads.impl.wr0;

public final class StateDispatchCallback implements wr0.a_2 {
    public final int mode;

    public StateDispatchCallback(ld.a_2 listener, my state, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.state = state;
    }

    public final ld.a_2 listener;
    public final my state;

    @Override
    public final void invoke(Object value) {
        // 0, 1 and 2 choose bz.P, bz.y and bz.J. All other values, negatives included, choose
        // bz.j0.
        switch (this.mode) {
            case 0: {
                my state = this.state;
                // invoke requires an ld argument. Anything else throws ClassCastException before
                // bz is called.
                ld receiver = (ld) value;
                bz.P(this.listener, state, receiver);
                return;
            }
            case 1: {
                my state = this.state;
                ld receiver = (ld) value;
                bz.y(this.listener, state, receiver);
                return;
            }
            case 2: {
                my state = this.state;
                ld receiver = (ld) value;
                bz.J(this.listener, state, receiver);
                return;
            }
            default: {
                my state = this.state;
                ld receiver = (ld) value;
                bz.j0(this.listener, state, receiver);
                return;
            }
        }
    }
}
