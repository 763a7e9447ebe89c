/*
 * Defers handing a LevelPlayInitListener, an ib and an mr to a static b method on either ul$a or
 * ul$b.
 */
package valvovia.dispatch4;

import com.ironsource.ib;
import com.ironsource.mr;
import com.ironsource.ul$a;
import com.ironsource.ul$b;
import com.unity3d.mediation.LevelPlayInitListener;

public final class InitActionRunnable implements Runnable {
    public final ib adInfo;
    public final mr callback;
    public final int opCode;
    public final LevelPlayInitListener listener;

    /**
     * opCode is the last parameter although it is stored first. The other three arguments reach
     * the chosen method in constructor order.
     */
    public InitActionRunnable(LevelPlayInitListener levelPlayInitListener, ib adInfo, mr callback, int opCode) {
        this.opCode = opCode;
        this.listener = levelPlayInitListener;
        this.adInfo = adInfo;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.opCode) {
            case 0:
                ul$a.b(this.listener, this.adInfo, this.callback);
                return;
            // Any opCode other than 0 selects ul$b.b; only 0 selects ul$a.b.
            default:
                ul$b.b(this.listener, this.adInfo, this.callback);
                return;
        }
    }
}
