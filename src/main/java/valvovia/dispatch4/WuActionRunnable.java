/*
 * Defers one static call on a wu instance, running wu.j when opCode is 0 and wu.i for any other
 * value.
 */
package valvovia.dispatch4;

import com.ironsource.wu;

public final class WuActionRunnable implements Runnable {
    public final int opCode;
    public final wu target;

    public WuActionRunnable(wu target, int opCode) {
        this.opCode = opCode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.opCode) {
            case 0:
                wu.j(this.target);
                return;
            default:
                wu.i(this.target);
                return;
        }
    }
}
