/*
 * Defers a call that passes a w2 target and a long to a static method of w6$a: opCode 0 runs g, 1
 * runs f, 2 runs h and any other value runs e.
 */
package valvovia.dispatch4;

import com.ironsource.w2;
import com.ironsource.w6$a;

public final class W6ActionRunnable implements Runnable {
    public final int opCode;
    public final w2 target;
    public final long longArg;

    public W6ActionRunnable(w2 target, long longArg, int opCode) {
        this.opCode = opCode;
        this.target = target;
        // Passed unchanged as the second argument in every branch.
        this.longArg = longArg;
    }

    @Override
    public final void run() {
        switch (this.opCode) {
            case 0:
                w6$a.g(this.target, this.longArg);
                return;
            case 1:
                w6$a.f(this.target, this.longArg);
                return;
            case 2:
                w6$a.h(this.target, this.longArg);
                return;
            default:
                w6$a.e(this.target, this.longArg);
                return;
        }
    }
}
