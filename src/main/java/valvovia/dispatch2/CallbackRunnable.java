/*
 * Runnable that calls one of two static helpers on a captured nf2.a_2 owner with a captured my
 * value: kind 0 runs h, and any other kind runs d.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.my;
import com.yandex.mobile.ads.impl.nf2;

public final class CallbackRunnable
    implements Runnable
{

    public final int kind;
    public final nf2.a_2 owner;
    public final my value;

    public CallbackRunnable(nf2.a_2 owner, my value, int kind)
    {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    public final void run()
    {
        switch (kind)
        {
        default:
            nf2.a_2.d(owner, value);
            return;

        case 0:
            nf2.a_2.h(owner, value);
            return;
        }
    }
}
