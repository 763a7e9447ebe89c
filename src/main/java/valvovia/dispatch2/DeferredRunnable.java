/*
 * Runnable that replays a call on an nf2.a_2 owner with an int and a long captured at
 * construction.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.nf2;

public final class DeferredRunnable
    implements Runnable
{

    public final int kind;
    public final nf2.a_2 owner;
    public final long longArgument;
    public final int intArgument;

    /**
     * The constructors differ only in parameter order, and that order sets the kind: (owner, int,
     * long) gives kind 1, (owner, long, int) gives kind 0.
     */
    public DeferredRunnable(nf2.a_2 owner, int intArgument, long longArgument)
    {
        kind = 1;
        this.owner = owner;
        this.intArgument = intArgument;
        this.longArgument = longArgument;
    }

    public DeferredRunnable(nf2.a_2 owner, long longArgument, int intArgument)
    {
        kind = 0;
        this.owner = owner;
        this.longArgument = longArgument;
        this.intArgument = intArgument;
    }

    /**
     * Kind 0 calls g and any other kind calls a; both receive owner, int, then long, whichever
     * constructor was used.
     */
    public final void run()
    {
        switch (kind)
        {
        default:
            int value = intArgument;
            long time = longArgument;
            nf2.a_2.a(owner, value, time);
            return;

        case 0:
            nf2.a_2.g(owner, intArgument, longArgument);
            break;
        }
    }
}
