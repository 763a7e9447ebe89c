/*
 * Defers a call on an ev target: code 0 runs ev.d, and every other code, negatives included, runs
 * ev.c with the same target.
 */
package valvovia.dispatch4;

import com.ironsource.ev;

public final class EvActionRunnable implements Runnable {
    public final int type;
    public final ev target;

    public EvActionRunnable(ev target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ev.d(this.target);
                return;
            default:
                ev.c(this.target);
                return;
        }
    }
}
