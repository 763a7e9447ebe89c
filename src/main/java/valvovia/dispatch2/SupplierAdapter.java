/*
 * Supplier that passes the captured int to one of two gh.a_2 helpers on each get and returns the
 * result: kind 0 calls c, and any other kind calls d.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.gh;
import com.yandex.mobile.ads.impl.m32;

public final class SupplierAdapter
    implements m32
{

    public final int kind;
    public final int value;

    public SupplierAdapter(int value, int kind)
    {
        this.kind = kind;
        this.value = value;
    }

    public final Object get()
    {
        switch (kind)
        {
        default:
            return gh.a_2.d(value);

        case 0:
            return gh.a_2.c(value);
        }
    }
}
