/*
 * Binds a listener and a string tag into a one-argument callback, so each invoke passes them,
 * together with the received object cast to ld, to one of two static bz helpers chosen by mode.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.bz;
import com.yandex.mobile.ads.impl.ld;
import com.yandex.mobile.ads.impl.wr0;

public final class ArgBoundCallback implements wr0.a_2 {
    public final int mode;
    public final ld.a_2 listener;
    public final String tag;

    public ArgBoundCallback(ld.a_2 a_2Var, String str, int i) {
        this.mode = i;
        this.listener = a_2Var;
        this.tag = str;
    }

    @Override // com.yandex.mobile.ads.impl.wr0.a_2
    public final void invoke(Object obj) {
        // Mode 0 selects bz.U, and every other value, not only 1, falls through to bz.E with the
        // same arguments.
        switch (this.mode) {
            case 0:
                String str = this.tag;
                bz.U(this.listener, str, (ld) obj);
                return;
            default:
                String str2 = this.tag;
                bz.E(this.listener, str2, (ld) obj);
                return;
        }
    }
}
