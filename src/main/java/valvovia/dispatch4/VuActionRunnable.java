/*
 * Defers one static call on a vu instance: opCode 0 runs vu.i and any other value runs vu.k.
 */
package valvovia.dispatch4;

import com.ironsource.vu;

public final class VuActionRunnable implements Runnable {
    public final int opCode;
    public final vu target;

    public VuActionRunnable(vu target, int opCode) {
        this.opCode = opCode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.opCode) {
            case 0:
                vu.i(this.target);
                return;
            default:
                vu.k(this.target);
                return;
        }
    }
}
