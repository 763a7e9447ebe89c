/*
 * Carries a dl target and a LevelPlayAdInfo to a later run(), which passes both to one static dl
 * method chosen by the code: 0 to 4 select l, u, i, v and p.
 */
package valvovia.dispatch4;

import com.ironsource.dl;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class DlAdInfoRunnable implements Runnable {
    public final int type;
    public final dl target;
    public final LevelPlayAdInfo adInfo;

    public DlAdInfoRunnable(dl target, LevelPlayAdInfo levelPlayAdInfo, int i) {
        this.type = i;
        this.target = target;
        this.adInfo = levelPlayAdInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                dl.l(this.target, this.adInfo);
                return;
            case 1:
                dl.u(this.target, this.adInfo);
                return;
            case 2:
                dl.i(this.target, this.adInfo);
                return;
            case 3:
                dl.v(this.target, this.adInfo);
                return;
            case 4:
                dl.p(this.target, this.adInfo);
                return;
            // Every code outside 0 to 4, for example 5 or -1, reaches g, so an unknown code runs g
            // instead of being rejected.
            default:
                dl.g(this.target, this.adInfo);
                return;
        }
    }
}
