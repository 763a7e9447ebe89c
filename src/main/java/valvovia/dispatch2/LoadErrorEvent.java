/*
 * Carries one load-error event (event time, load info, media data, the IOException and a boolean)
 * and replays it to each listener a listener set visits. The same fields serve three listener
 * families, so they are held as Object and cast only when invoked: kind 0 targets the bz helper
 * with an ld listener, kind 1 the ExoPlayer analytics collector, and any other kind the Media3
 * analytics collector.
 */
package valvovia.dispatch2;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.as0;
import com.yandex.mobile.ads.impl.bz;
import com.yandex.mobile.ads.impl.hw0;
import com.yandex.mobile.ads.impl.ld;
import com.yandex.mobile.ads.impl.wr0;

import java.io.IOException;

public final class LoadErrorEvent
    implements androidx.media3.common.util.ListenerSet.Event, wr0.a_2, ListenerSet.Event
{

    public final int kind;
    public final Object eventTime;
    public final Object loadInfo;
    public final Object mediaData;
    /**
     * The failure is passed along to the listener, not thrown.
     */
    public final IOException error;
    public final boolean flag;

    public LoadErrorEvent(Object eventTime, Object loadInfo, Object mediaData, IOException error, boolean flag, int kind)
    {
        this.kind = kind;
        this.eventTime = eventTime;
        this.loadInfo = loadInfo;
        this.mediaData = mediaData;
        this.error = error;
        this.flag = flag;
    }

    /**
     * obj is the listener being visited; the captured values are cast to the types of the family
     * the kind selects, so a kind that does not match what the constructor was given throws
     * ClassCastException.
     */
    public final void invoke(Object obj)
    {
        switch (kind)
        {
        default:
            androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.T((androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime)eventTime, (androidx.media3.exoplayer.source.LoadEventInfo)loadInfo, (androidx.media3.exoplayer.source.MediaLoadData)mediaData, error, flag, (androidx.media3.exoplayer.analytics.AnalyticsListener)obj);
            return;

        case 0:
            bz.e0((ld.a_2)eventTime, (as0)loadInfo, (hw0)mediaData, error, flag, (ld)obj);
            return;

        case 1:
            DefaultAnalyticsCollector.s((AnalyticsListener.EventTime)eventTime, (LoadEventInfo)loadInfo, (MediaLoadData)mediaData, error, flag, (AnalyticsListener)obj);
            break;
        }
    }
}
