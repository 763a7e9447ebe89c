/*
 * Defers passing an nk target to a static method of v3: opCode 0 calls v3.f and any other value
 * calls v3.e.
 */
package valvovia.dispatch4;

import com.ironsource.nk;
import com.ironsource.v3;

public final class NkActionRunnable implements Runnable {
    public final int opCode;
    public final nk target;

    public NkActionRunnable(nk target, int opCode) {
        this.opCode = opCode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.opCode) {
            case 0:
                v3.f(this.target);
                return;
            default:
                v3.e(this.target);
                return;
        }
    }
}
