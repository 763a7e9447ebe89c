/*
 * Defers a call with a qr target and an mr argument: opCode 0 goes to xr.e and any other value
 * goes to yr$a.c, both with the same two arguments in the same order.
 */
package valvovia.dispatch4;

import com.ironsource.mr;
import com.ironsource.qr;
import com.ironsource.xr;
import com.ironsource.yr$a;

public final class QrActionRunnable implements Runnable {
    public final int opCode;
    public final qr target;
    public final mr argument;

    public QrActionRunnable(qr target, mr argument, int opCode) {
        this.opCode = opCode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.opCode) {
            case 0:
                xr.e(this.target, this.argument);
                return;
            default:
                yr$a.c(this.target, this.argument);
                return;
        }
    }
}
