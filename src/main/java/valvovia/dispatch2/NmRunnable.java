/*
 * Runnable that calls one static nm1 helper on the captured target: kind 0 runs e, kind 1 runs d,
 * and any other kind runs h.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.nm1;

public final class NmRunnable
    implements Runnable
{

    public final int kind;
    public final nm1 target;

    public NmRunnable(nm1 target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    public final void run()
    {
        switch (kind)
        {
        default:
            nm1.h(target);
            return;

        case 0:
            nm1.e(target);
            return;

        case 1:
            nm1.d(target);
            break;
        }
    }
}
