/*
 * Defers one static call on an id instance chosen by opCode: 0 runs M, 1 runs I, 2 runs N, 3 runs
 * K and 4 runs L.
 */
package valvovia.dispatch4;

import com.ironsource.id;

public final class IdActionRunnable implements Runnable {
    public final int opCode;
    public final id target;

    public IdActionRunnable(id target, int opCode) {
        this.opCode = opCode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.opCode) {
            case 0:
                id.M(this.target);
                return;
            case 1:
                id.I(this.target);
                return;
            case 2:
                id.N(this.target);
                return;
            case 3:
                id.K(this.target);
                return;
            case 4:
                id.L(this.target);
                return;
            // Every other value, whether negative or above 4, falls through to id.H rather than
            // failing.
            default:
                id.H(this.target);
                return;
        }
    }
}
