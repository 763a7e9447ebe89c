/*
 * Defines a Runnable bound to a wn0 target: run passes it to wn0.d for mode 0, wn0.c for mode 1
 * and wn0.e for every other mode. Mode and target are final, so one instance always makes the same
 * call.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.wn0;

public final class WnTask implements Runnable {
    public final int mode;
    public final wn0 target;

    public WnTask(wn0 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode){
            case 0:
                com.yandex.mobile.ads.impl.wn0.d(this.target);
                break;
            case 1:
                com.yandex.mobile.ads.impl.wn0.c(this.target);
                break;
            default:
                com.yandex.mobile.ads.impl.wn0.e(this.target);
        }
    }
}
