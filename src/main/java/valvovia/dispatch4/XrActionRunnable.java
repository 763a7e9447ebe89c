/*
 * Defers passing an mr instance to xr.d when opCode is 0, or to xr$b.c for any other value. The
 * field named target holds that mr argument.
 */
package valvovia.dispatch4;

import com.ironsource.mr;
import com.ironsource.xr;
import com.ironsource.xr$b;

public final class XrActionRunnable implements Runnable {
    public final int opCode;
    public final mr target;

    public XrActionRunnable(mr target, int opCode) {
        this.opCode = opCode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.opCode) {
            case 0:
                xr.d(this.target);
                return;
            default:
                xr$b.c(this.target);
                return;
        }
    }
}
