/*
 * Captures an event time, load info and media data, and when invoked with an ld listener passes
 * all four to one of three static bz helpers.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.as0;
import com.yandex.mobile.ads.impl.bz;
import com.yandex.mobile.ads.impl.hw0;
import com.yandex.mobile.ads.impl.ld;
import com.yandex.mobile.ads.impl.wr0;

public final class ConsumerAdapter
    implements wr0.a_2
{

    public final int kind;
    public final ld.a_2 eventTime;
    public final as0 loadInfo;
    public final hw0 mediaData;

    public ConsumerAdapter(ld.a_2 eventTime, as0 loadInfo, hw0 mediaData, int kind)
    {
        this.kind = kind;
        this.eventTime = eventTime;
        this.loadInfo = loadInfo;
        this.mediaData = mediaData;
    }

    /**
     * Kind 0 calls V, kind 1 calls B and any other kind calls n; obj must be an ld or the cast
     * throws ClassCastException.
     */
    public final void invoke(Object obj)
    {
        switch (kind) {
        default:
            bz.n(eventTime, loadInfo, mediaData, (ld)obj);
            return;

        case 0:
            bz.V(eventTime, loadInfo, mediaData, (ld)obj);
            break;

        case 1:
            bz.B(eventTime, loadInfo, mediaData, (ld)obj);
            return;
        }
    }
}
