/*
 * Defers a call on an hn object with a v7 argument; mode 0 runs the static hn.e and any other mode
 * runs hn.d, both with the same two arguments.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.hn;
import com.yandex.mobile.ads.impl.v7;

public final class HnTask implements Runnable {
    public final int mode;
    public final hn target;
    public final v7 arg;

    public HnTask(hn hnVar, v7 v7Var, int i) {
        this.mode = i;
        this.target = hnVar;
        this.arg = v7Var;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                hn.e(this.target, this.arg);
                return;
            default:
                hn.d(this.target, this.arg);
                return;
        }
    }
}
