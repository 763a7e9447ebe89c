/*
 * Wraps a bj instance and an action code so that one static bj method can run later as a Runnable:
 * codes 0, 1 and 2 pick f, e and g, and every other int, negatives included, picks h.
 */
package valvovia.dispatch4;

import com.ironsource.bj;

public final class BjActionRunnable implements Runnable {
    public final int type;
    public final bj target;

    public BjActionRunnable(bj target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                bj.f(this.target);
                return;
            case 1:
                bj.e(this.target);
                return;
            case 2:
                bj.g(this.target);
                return;
            default:
                bj.h(this.target);
                return;
        }
    }
}
