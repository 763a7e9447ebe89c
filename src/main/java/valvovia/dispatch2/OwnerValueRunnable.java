/*
 * A runnable that, when run, passes its stored ln owner and v7 value to one of two static ln
 * methods.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.ln;
import com.yandex.mobile.ads.impl.v7;

public final class OwnerValueRunnable implements Runnable {
    public final int mode;

    public OwnerValueRunnable(ln owner, v7 value, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.value = value;
    }

    public final ln owner;
    public final v7 value;

    @Override
    public final void run() {
        // Mode 0 calls e. Every other mode, including negatives, calls d.
        switch (this.mode) {
            case 0:
                ln.e(this.owner, this.value);
                return;
            default:
                ln.d(this.owner, this.value);
                return;
        }
    }
}
