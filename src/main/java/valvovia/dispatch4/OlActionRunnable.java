/*
 * Defers a call on an ol target: code 0 runs ol.h, and any other code, including negatives, runs
 * ol.i with the same target.
 */
package valvovia.dispatch4;

import com.ironsource.ol;

public final class OlActionRunnable implements Runnable {
    public final int type;
    public final ol target;

    public OlActionRunnable(ol target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ol.h(this.target);
                return;
            default:
                ol.i(this.target);
                return;
        }
    }
}
