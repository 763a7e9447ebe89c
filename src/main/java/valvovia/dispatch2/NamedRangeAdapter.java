/*
 * Replays an event made of an event time, a string and two longs to an ld listener through one of
 * two static bz helpers.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.bz;
import com.yandex.mobile.ads.impl.ld;
import com.yandex.mobile.ads.impl.wr0;

public final class NamedRangeAdapter
    implements wr0.a_2
{

    public final int kind;
    public final ld.a_2 eventTime;
    public final String name;
    public final long firstLong;
    public final long secondLong;

    /**
     * Values are stored as given; nothing checks the string for null or the longs for range.
     */
    public NamedRangeAdapter(ld.a_2 eventTime, String name, long firstLong, long secondLong, int kind)
    {
        this.kind = kind;
        this.eventTime = eventTime;
        this.name = name;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
    }

    /**
     * Kind 0 calls q and any other kind calls r; both receive eventTime, name, firstLong,
     * secondLong and the listener in that order, so swapping the longs at construction swaps them
     * at the helper.
     */
    public final void invoke(Object obj)
    {
        switch (kind)
        {
        default:
            {
                String s = name;
                long first = firstLong;
                long second = secondLong;
                bz.r(eventTime, s, first, second, (ld)obj);
                return;
            }

        case 0:
            {
                String s = name;
                long first = firstLong;
                long second = secondLong;
                bz.q(eventTime, s, first, second, (ld)obj);
                break;
            }
        }
    }
}
