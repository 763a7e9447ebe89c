/*
 * A runnable that calls one of three static lm1 methods on its stored owner when run, with the
 * choice fixed by mode.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.lm1;

public final class LoaderActionRunnable implements Runnable {
    public final int mode;

    public LoaderActionRunnable(lm1 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    public final lm1 owner;

    @Override
    public final void run() {
        // 0 selects g and 1 selects e. Any other value, including negatives, selects d.
        switch (this.mode) {
            case 0:
                lm1.g(this.owner);
                return;
            case 1:
                lm1.e(this.owner);
                return;
            default:
                lm1.d(this.owner);
                return;
        }
    }
}
