/*
 * Defers one of five static dl methods, each given the stored target: run() maps codes 0 to 3 to
 * s, m, t and n, and any other int to r. Both fields are final, so the choice is fixed at
 * construction.
 */
package valvovia.dispatch4;

import com.ironsource.dl;

public final class DlActionRunnable implements Runnable {
    public final int type;
    public final dl target;

    public DlActionRunnable(dl target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                dl.s(this.target);
                return;
            case 1:
                dl.m(this.target);
                return;
            case 2:
                dl.t(this.target);
                return;
            case 3:
                dl.n(this.target);
                return;
            default:
                dl.r(this.target);
                return;
        }
    }
}
