/*
 * Defers a call on an a0 target: run() sends code 0 to a0.h, code 1 to a0.i and every other code
 * to a0.f, each with the stored target as the only argument.
 */
package valvovia.dispatch4;

import com.ironsource.a0;

public final class IronSourceActionRunnable implements Runnable {
    public final int type;
    public final a0 target;

    public IronSourceActionRunnable(a0 target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                a0.h(this.target);
                return;
            case 1:
                a0.i(this.target);
                return;
            default:
                a0.f(this.target);
                return;
        }
    }
}
