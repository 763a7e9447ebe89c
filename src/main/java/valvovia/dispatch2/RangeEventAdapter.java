/*
 * Replays an event made of an event time, an int and two longs to an ld listener through one of
 * two static bz helpers.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.bz;
import com.yandex.mobile.ads.impl.ld;
import com.yandex.mobile.ads.impl.wr0;

public final class RangeEventAdapter
    implements wr0.a_2
{

    public final int kind;
    public final ld.a_2 eventTime;
    public final int intArgument;
    public final long firstLong;
    public final long secondLong;

    /**
     * Values are stored as given with no range checks, so zero or negative longs pass through
     * unchanged.
     */
    public RangeEventAdapter(ld.a_2 eventTime, int intArgument, long firstLong, long secondLong, int kind)
    {
        this.kind = kind;
        this.eventTime = eventTime;
        this.intArgument = intArgument;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
    }

    /**
     * Kind 0 calls f and any other kind calls W; both receive eventTime, intArgument, firstLong,
     * secondLong and the listener in that order, and obj must be an ld.
     */
    public final void invoke(Object obj)
    {
        switch (kind)
        {
        default:
            {
                long first = firstLong;
                long second = secondLong;
                bz.W(eventTime, intArgument, first, second, (ld)obj);
                return;
            }

        case 0:
            {
                long first = firstLong;
                long second = secondLong;
                bz.f(eventTime, intArgument, first, second, (ld)obj);
                break;
            }
        }
    }
}
