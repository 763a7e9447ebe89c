/*
 * Defines a Runnable that, when run, passes its n51 target to one of three static n51 methods
 * chosen by mode: 0 goes to e, 1 goes to g and anything else goes to d.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.n51;

public final class N51Task implements Runnable {
    public final int mode;
    public final n51 target;

    public N51Task(n51 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode){
            case 0:
                n51.e(this.target);
                break;
            case 1:
                n51.g(this.target);
                break;
            default:
                n51.d(this.target);
        }
    }
}
