/*
 * Packs a gl target and a LevelPlayAdInfo into a Runnable whose run() forwards both to one of five
 * static gl methods, with codes 0 to 3 mapping to m, y, t and v.
 */
package valvovia.dispatch4;

import com.ironsource.gl;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class GlInfoRunnable implements Runnable {
    public final int type;
    public final gl target;
    public final LevelPlayAdInfo adInfo;

    public GlInfoRunnable(gl target, LevelPlayAdInfo levelPlayAdInfo, int i) {
        this.type = i;
        this.target = target;
        this.adInfo = levelPlayAdInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                gl.m(this.target, this.adInfo);
                return;
            case 1:
                gl.y(this.target, this.adInfo);
                return;
            case 2:
                gl.t(this.target, this.adInfo);
                return;
            case 3:
                gl.v(this.target, this.adInfo);
                return;
            // Code 4 and every unmatched value, such as -1 or 9, call gl.s.
            default:
                gl.s(this.target, this.adInfo);
                return;
        }
    }
}
