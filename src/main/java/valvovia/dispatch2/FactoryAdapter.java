/*
 * Supplier that builds a value on each get: kind 0 returns the result of h00.c(), and any other
 * kind returns a new zz.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.h00;
import com.yandex.mobile.ads.impl.m32;
import com.yandex.mobile.ads.impl.zz;

public final class FactoryAdapter
    implements m32
{

    public final int kind;

    public FactoryAdapter(int kind)
    {
        this.kind = kind;
    }

    public final Object get()
    {
        switch (kind)
        {
        default:
            return new zz();

        case 0:
            return h00.c();
        }
    }
}
