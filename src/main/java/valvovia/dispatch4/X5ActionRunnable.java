/*
 * Defers one static call on an x5 instance: opCode 0 runs L, 1 runs M, 2 runs N and 3 runs K.
 */
package valvovia.dispatch4;

import com.ironsource.x5;

public final class X5ActionRunnable implements Runnable {
    public final int opCode;
    public final x5 target;

    public X5ActionRunnable(x5 target, int opCode) {
        this.opCode = opCode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.opCode) {
            case 0:
                x5.L(this.target);
                return;
            case 1:
                x5.M(this.target);
                return;
            case 2:
                x5.N(this.target);
                return;
            case 3:
                x5.K(this.target);
                return;
            // Any other value, such as 4 or -1, falls back to x5.I.
            default:
                x5.I(this.target);
                return;
        }
    }
}
