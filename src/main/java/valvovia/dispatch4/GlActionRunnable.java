/*
 * Defers one static call on a gl instance: opCode 0 runs h, 1 runs o, 2 runs l, 3 runs q, 4 runs j
 * and 5 runs n.
 */
package valvovia.dispatch4;

import com.ironsource.gl;

// Runs one of several gl actions, chosen by opCode.
public final class GlActionRunnable implements Runnable {
    public final int opCode;
    public final gl target;

    public GlActionRunnable(gl target, int opCode) {
        this.opCode = opCode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.opCode) {
            case 0:
                gl.h(this.target);
                return;
            case 1:
                gl.o(this.target);
                return;
            case 2:
                gl.l(this.target);
                return;
            case 3:
                gl.q(this.target);
                return;
            case 4:
                gl.j(this.target);
                return;
            case 5:
                gl.n(this.target);
                return;
            // Any other opCode, such as 6 or -1, runs gl.p. An out-of-range code therefore does
            // not fail; it quietly selects this action.
            default:
                gl.p(this.target);
                return;
        }
    }
}
