/*
 * Runnable that applies one of nine static hm0 helpers, chosen by kind, to a captured HashSet and
 * do0 item.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.do0;
import com.yandex.mobile.ads.impl.hm0;

import java.util.HashSet;
import java.util.Set;

public final class SetRunnable
    implements Runnable
{

    public final int kind;
    /**
     * Typed as Set, but the constructor only accepts a HashSet, so the HashSet casts in run always
     * succeed.
     */
    public final Set set;
    public final do0 item;

    public SetRunnable(HashSet set, do0 item, int kind)
    {
        this.kind = kind;
        this.set = set;
        this.item = item;
    }

    /**
     * Kinds 0 to 7 map to c, h, a, j, d, e, i and g; any other kind, negative values included,
     * calls k. The set is shared by reference, so any change a helper makes is visible to every
     * other holder of that set.
     */
    public final void run()
    {
        switch (kind)
        {
        default:
            {
                do0 value = item;
                hm0.k((HashSet)set, value);
                return;
            }

        case 0:
            {
                do0 value = item;
                hm0.c((HashSet)set, value);
                break;
            }

        case 1:
            {
                do0 value = item;
                hm0.h((HashSet)set, value);
                break;
            }

        case 2:
            {
                do0 value = item;
                hm0.a((HashSet)set, value);
                break;
            }

        case 3:
            {
                do0 value = item;
                hm0.j((HashSet)set, value);
                break;
            }

        case 4:
            {
                do0 value = item;
                hm0.d((HashSet)set, value);
                break;
            }

        case 5:
            {
                do0 value = item;
                hm0.e((HashSet)set, value);
                break;
            }

        case 6:
            {
                do0 value = item;
                hm0.i((HashSet)set, value);
                break;
            }

        case 7:
            {
                do0 value = item;
                hm0.g((HashSet)set, value);
                break;
            }
        }
    }
}
