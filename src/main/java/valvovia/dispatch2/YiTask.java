/*
 * Defines a Runnable bound to a yi target: run calls yi.f for mode 0, yi.g for 1, yi.e for 2 and
 * yi.i for any other mode, including negative values.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.yi;

public final class YiTask implements Runnable {
    public final int mode;
    public final yi target;

    public YiTask(yi target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode){
            case 0:
                yi.f(this.target);
                break;
            case 1:
                yi.g(this.target);
                break;
            case 2:
                yi.e(this.target);
                break;
            default:
                yi.i(this.target);
        }
    }
}
