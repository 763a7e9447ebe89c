/*
 * A callback that passes its stored listener and the ld value given to invoke to one of five
 * static bz methods, chosen by the mode set in the constructor.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.bz;
import com.yandex.mobile.ads.impl.ld;
import com.yandex.mobile.ads.impl.wr0;

public final class ResultCallbackRouter implements wr0.a_2 {
    public final int mode;

    public ResultCallbackRouter(ld.a_2 listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    public final ld.a_2 listener;

    @Override
    public final void invoke(Object value) {
        // Modes 0 to 3 select bz.i0, bz.m, bz.z and bz.F in that order, and every other mode
        // selects bz.d0. A value that is not an ld fails the cast first.
        switch (this.mode) {
            case 0:
                bz.i0(this.listener, (ld) value);
                return;
            case 1:
                bz.m(this.listener, (ld) value);
                return;
            case 2:
                bz.z(this.listener, (ld) value);
                return;
            case 3:
                bz.F(this.listener, (ld) value);
                return;
            default:
                bz.d0(this.listener, (ld) value);
                return;
        }
    }
}
