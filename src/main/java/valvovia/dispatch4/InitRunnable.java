/*
 * Captures the five inputs of one initialization step, a LevelPlayInitRequest, a kr, an Android
 * Context, an ib and a LevelPlayInitListener, so they are at hand when run() is called. run()
 * passes them in that same order to c on either ul$a or ul$b.
 */
package valvovia.dispatch4;

import android.content.Context;

import com.ironsource.ib;
import com.ironsource.kr;
import com.ironsource.ul$a;
import com.ironsource.ul$b;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

public final class InitRunnable implements Runnable {
    public final int type;
    public final LevelPlayInitRequest request;
    public final kr kr;
    public final Context context;
    public final ib ib;
    public final LevelPlayInitListener listener;

    public InitRunnable(LevelPlayInitRequest levelPlayInitRequest, kr krValue, Context context, ib ibValue, LevelPlayInitListener levelPlayInitListener, int i) {
        this.type = i;
        this.request = levelPlayInitRequest;
        this.kr = krValue;
        this.context = context;
        this.ib = ibValue;
        this.listener = levelPlayInitListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Code 0 picks ul$a.c; every other code picks ul$b.c, so passing 1 and passing 7 behave
        // the same.
        switch (this.type) {
            case 0:
                ul$a.c(this.request, this.kr, this.context, this.ib, this.listener);
                return;
            default:
                ul$b.c(this.request, this.kr, this.context, this.ib, this.listener);
                return;
        }
    }
}
