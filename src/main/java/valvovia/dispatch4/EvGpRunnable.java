/*
 * Holds an ev target and a gp value until run(), which hands both to ev.f for code 0 or to ev.e
 * for any other code; the gp value is passed as stored.
 */
package valvovia.dispatch4;

import com.ironsource.ev;
import com.ironsource.gp;

public final class EvGpRunnable implements Runnable {
    public final int type;
    public final ev target;
    public final gp value;

    public EvGpRunnable(ev target, gp value, int i) {
        this.type = i;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ev.f(this.target, this.value);
                return;
            default:
                ev.e(this.target, this.value);
                return;
        }
    }
}
