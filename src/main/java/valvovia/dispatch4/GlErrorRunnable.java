/*
 * Holds a gl target, a LevelPlayAdError and a LevelPlayAdInfo so that a later run() can pass all
 * three, in that order, to one static gl method.
 */
package valvovia.dispatch4;

import com.ironsource.gl;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class GlErrorRunnable implements Runnable {
    public final int type;
    public final gl target;
    public final LevelPlayAdError error;
    public final LevelPlayAdInfo adInfo;

    public GlErrorRunnable(gl target, LevelPlayAdError levelPlayAdError, LevelPlayAdInfo levelPlayAdInfo, int i) {
        this.type = i;
        this.target = target;
        this.error = levelPlayAdError;
        this.adInfo = levelPlayAdInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                gl.i(this.target, this.error, this.adInfo);
                return;
            // Only code 0 reaches gl.i; 1 and all other values, negatives included, fall through
            // to gl.k.
            default:
                gl.k(this.target, this.error, this.adInfo);
                return;
        }
    }
}
