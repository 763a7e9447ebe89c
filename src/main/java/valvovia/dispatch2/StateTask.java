/*
 * Defers one static call on a pm1 object: mode 0 runs pm1.f, mode 1 runs pm1.g, and any other mode
 * runs pm1.d.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.pm1;

public final class StateTask implements Runnable {
    public final int mode;
    public final pm1 target;

    public StateTask(pm1 pm1Var, int i) {
        this.mode = i;
        this.target = pm1Var;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                pm1.f(this.target);
                return;
            case 1:
                pm1.g(this.target);
                return;
            default:
                pm1.d(this.target);
                return;
        }
    }
}
