/*
 * Defers delivering a LevelPlayAdInfo to an ol target, through ol.g when opCode is 0 and through
 * ol.f for any other value.
 */
package valvovia.dispatch4;

import com.ironsource.ol;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class OlActionRunnable2 implements Runnable {
    public final int opCode;
    public final ol target;
    public final LevelPlayAdInfo adInfo;

    public OlActionRunnable2(ol target, LevelPlayAdInfo adInfo, int opCode) {
        this.opCode = opCode;
        this.target = target;
        // Passed unchanged as the second argument to whichever ol method opCode picks.
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        switch (this.opCode) {
            case 0:
                ol.g(this.target, this.adInfo);
                return;
            default:
                ol.f(this.target, this.adInfo);
                return;
        }
    }
}
