/*
 * Defers passing a Runnable to a vl target, through vl.c when opCode is 0 and through vl.e for any
 * other value.
 */
package valvovia.dispatch4;

import com.ironsource.vl;

public final class VlActionRunnable implements Runnable {
    public final int opCode;
    public final vl target;
    /**
     * Not run by this class; it is only handed to the chosen vl method as an argument.
     */
    public final Runnable action;

    public VlActionRunnable(vl target, Runnable runnable, int opCode) {
        this.opCode = opCode;
        this.target = target;
        this.action = runnable;
    }

    @Override
    public final void run() {
        switch (this.opCode) {
            case 0:
                vl.c(this.target, this.action);
                return;
            default:
                vl.e(this.target, this.action);
                return;
        }
    }
}
