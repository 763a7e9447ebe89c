/*
 * Action with no arguments that calls one static helper: kind 0 runs gj.b, and every other kind
 * runs n90.b.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.gj;
import com.yandex.mobile.ads.impl.n90;
import com.yandex.mobile.ads.impl.wr;

public final class VoidAction
    implements wr
{

    public final int kind;

    public VoidAction(int kind)
    {
        this.kind = kind;
    }

    public final void f()
    {
        switch (kind)
        {
        default:
            n90.b();
            return;

        case 0:
            gj.b();
            break;
        }
    }
}
