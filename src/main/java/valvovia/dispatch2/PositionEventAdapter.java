/*
 * Holds a receiver, an int and two further values and delivers them through two unrelated callback
 * paths. As a listener-set event, invoke forwards a position change to the listener being visited:
 * kind 0 uses the bz helper, kind 1 the ExoPlayer analytics collector, and any other kind the
 * Media3 one. As a task success listener, onSuccess forwards the delivered AppSetIdInfo with the
 * captured values: kind 2 calls a on the receiver itself, and any other kind calls a static h_2
 * helper.
 */
package valvovia.dispatch2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.my.target.u8;
import com.yandex.mobile.ads.impl.bz;
import com.yandex.mobile.ads.impl.di1;
import com.yandex.mobile.ads.impl.ld;
import com.yandex.mobile.ads.impl.wr0;

public final class PositionEventAdapter
    implements androidx.media3.common.util.ListenerSet.Event, wr0.a_2, OnSuccessListener, ListenerSet.Event
{

    public final int kind;
    public final Object receiver;
    public final int intArgument;
    public final Object firstArgument;
    public final Object secondArgument;

    /**
     * The constructor takes the int between the two object values and kind last, unlike the field
     * order.
     */
    public PositionEventAdapter(Object receiver, Object firstArgument, int intArgument, Object secondArgument, int kind)
    {
        this.kind = kind;
        this.receiver = receiver;
        this.intArgument = intArgument;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    /**
     * Kind 2 is not listed here, so an instance built for onSuccess kind 2 takes the Media3 branch
     * if it is invoked as an event.
     */
    public final void invoke(Object obj)
    {
        switch (kind)
        {
        default:
            androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.h((androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime)receiver, intArgument, (androidx.media3.common.Player.PositionInfo)firstArgument, (androidx.media3.common.Player.PositionInfo)secondArgument, (androidx.media3.exoplayer.analytics.AnalyticsListener)obj);
            return;

        case 0:
            bz.h0((ld.a_2)receiver, intArgument, (di1.c_2)firstArgument, (di1.c_2)secondArgument, (ld)obj);
            return;

        case 1:
            DefaultAnalyticsCollector.l0((AnalyticsListener.EventTime)receiver, intArgument, (Player.PositionInfo)firstArgument, (Player.PositionInfo)secondArgument, (AnalyticsListener)obj);
            break;
        }
    }

    /**
     * Kinds 0, 1 and all others except 2 go to the static helper, so the receiver's type must
     * match the path the kind selects or the cast throws.
     */
    public final void onSuccess(Object obj)
    {
        switch (kind)
        {
        default:
            com.my.tracker.obfuscated.h_2.a((com.my.tracker.obfuscated.h_2)receiver, intArgument, (com.my.tracker.obfuscated.p1)firstArgument, (String)secondArgument, (AppSetIdInfo)obj);
            return;

        case 2:
            ((com.my.target.b0)receiver).a(intArgument, (u8)firstArgument, (String)secondArgument, (AppSetIdInfo)obj);
            break;
        }
    }
}
