/*
 * Defers a call on a p6 target: run() maps code 0 to p6.e, code 1 to p6.d and every other code,
 * such as 2 or -1, to p6.f.
 */
package valvovia.dispatch4;

import com.ironsource.p6;

public final class P6ActionRunnable implements Runnable {
    public final int type;
    public final p6 target;

    public P6ActionRunnable(p6 target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                p6.e(this.target);
                return;
            case 1:
                p6.d(this.target);
                return;
            default:
                p6.f(this.target);
                return;
        }
    }
}
