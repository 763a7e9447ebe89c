/*
 * Bundles a receiver and an argument captured at construction and forwards them, together with any
 * value supplied at call time, to a static helper. The helper is chosen by which interface method
 * is called and, where one method serves several targets, by the kind code. One instance type
 * implements many unrelated callbacks (player analytics events, listener-set iteration, billing
 * responses, SQLite work, bitmap and string callbacks), but a given instance only works through
 * the methods whose casts match the types it was built with. A mismatched pairing of kind and
 * constructor values is not detected here and fails with a ClassCastException when the callback
 * runs.
 */
package valvovia.dispatch2;

import android.graphics.Bitmap;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteProgram;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.chartboost.sdk.impl.y7;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.yandex.mobile.ads.impl.bz;
import com.yandex.mobile.ads.impl.ck0;
import com.yandex.mobile.ads.impl.f10;
import com.yandex.mobile.ads.impl.g01;
import com.yandex.mobile.ads.impl.gj0;
import com.yandex.mobile.ads.impl.gv;
import com.yandex.mobile.ads.impl.hw0;
import com.yandex.mobile.ads.impl.i21;
import com.yandex.mobile.ads.impl.iw0;
import com.yandex.mobile.ads.impl.ld;
import com.yandex.mobile.ads.impl.p00;
import com.yandex.mobile.ads.impl.p21;
import com.yandex.mobile.ads.impl.r52;
import com.yandex.mobile.ads.impl.uf2;
import com.yandex.mobile.ads.impl.uj0;
import com.yandex.mobile.ads.impl.wr0;
import com.yandex.mobile.ads.impl.xh1;

import java.util.List;

import kotlin.jvm.functions.Function1;

import valvovia.sqlite.PreparedQuery;

import tv.alnera.androidbillingmodule.ServiceGoogleStrategy;
import tv.alnera.androidbillingmodule.interfaces.listeners.RequestInventoryListener;

public final class CallbackAdapter
    implements wr0.a_2, gj0.b_2, p21.a_2, p00.g_2.a_2, AppLovinSdk.SdkInitializationListener, Function,
    androidx.mediarouter.media.k0, y7.b_2, ListenerSet.Event,
    ListenerSet.IterationFinishedEvent, ProductDetailsResponseListener,
    AcknowledgePurchaseResponseListener
{

    // Selects which callback this instance forwards to.
    public final int kind;
    /**
     * First value handed to the target helper; its runtime type must match the cast made by the
     * method and kind in use.
     */
    public final Object receiver;
    /**
     * Second value handed through; on the default SQLite path it is the Function applied to the
     * compiled program, and for kind 13 it is the Object[] of bind values.
     */
    public final Object argument;

    /**
     * Stores the values without checks, so nulls are accepted here and only surface when a method
     * casts or dereferences them.
     */
    public CallbackAdapter(Object receiver, Object argument, int kind)
    {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Kind 10 treats argument as a String and calls p00.h; every other kind treats it as an int[]
     * and calls p00.g, so kind 10 built with an int[] throws ClassCastException.
     */
    public final List a(int index, r52 group, int supports[])
    {
        switch (kind) {
        default:
            return p00.g((p00.c_2)receiver, (int[])argument, index, group, supports);

        case 10:
            return p00.h((p00.c_2)receiver, (String)argument, index, group, supports);
        }
    }

    /**
     * Kind is not consulted; the captured pair always goes to the same static helper.
     */
    public final void a()
    {
        com.chartboost.sdk.impl.y_2.a((com.chartboost.sdk.impl.y_2)receiver, (com.chartboost.sdk.internal.Model.a_2)argument);
    }

    /**
     * Kind is not consulted; the delivered bitmap is appended to the captured pair.
     */
    public final void a(Bitmap bitmap)
    {
        ck0.d((ck0)receiver, (uj0)argument, bitmap);
    }

    public final void a(String s)
    {
        i21.b((i21)receiver, (String)argument, s);
    }

    /**
     * The incoming object must be a SupportSQLiteDatabase. Kind 13 runs receiver as raw SQL with
     * argument as its bind array and returns null. Every other kind compiles the PreparedQuery
     * held in receiver, binds its arguments and returns whatever the argument Function produces
     * for the program.
     */
    public final Object apply(Object obj)
    {
        int i = kind;
        obj = (SupportSQLiteDatabase)obj;
        switch(i) {
        default:
            PreparedQuery query = (PreparedQuery)receiver;
            // Binding below fills placeholders strictly in list order, so query.arguments must
            // hold values in the same order as the placeholders in query.sql.
            SupportSQLiteProgram program = ((SupportSQLiteDatabase) (obj)).compileStatement(query.sql);
            i = 0;
            do {
                // Stops once every argument is bound; an empty list binds nothing and the program
                // is passed on as compiled.
                if(i >= query.arguments.size())
                    break;
                // SQLite bind positions are 1-based
                int position = i + 1;
                Object arg = query.arguments.get(i);
                // Null binds NULL, and Long, Double, String and byte[] use the matching bind call;
                // a value of any other type, such as an Integer, matches no branch and binds
                // nothing at that position.
                if(arg == null)
                    program.bindNull(position);
                else if(arg instanceof Long)
                    program.bindLong(position, ((Long)arg).longValue());
                else if(arg instanceof Double)
                    program.bindDouble(position, ((Double)arg).doubleValue());
                else if(arg instanceof String)
                    program.bindString(position, (String)arg);
                else if(arg instanceof byte[])
                    program.bindBlob(position, (byte[])arg);
                // Position is already i + 1, so for arguments [5L, "x"] the loop binds position 1,
                // then 2, and stops when i reaches 2.
                i = position;
            } while(true);
            return ((Function)argument).apply(program);

        case 13:
            ((SupportSQLiteDatabase) (obj)).execSQL((String)receiver, (Object[])argument);
            break;
        }
        // Only kind 13 reaches this return; the default branch has already returned the Function's
        // result.
        return null;
    }

    /**
     * Delivers one event to one listener: obj is the listener being visited, receiver is the event
     * time and argument the payload. Kinds 0 to 7 go to bz helpers with an ld listener, and 19, 20
     * and 22 to 28 go to the player analytics collector.
     */
    public final void invoke(Object obj)
    {
        switch (kind)
        {
        case 2:
            bz.G((ld.a_2)receiver, (iw0)argument, (ld)obj);
            return;

        case 0:
            bz.g((ld.a_2)receiver, (g01)argument, (ld)obj);
            return;

        case 1:
            bz.H((ld.a_2)receiver, (gv)argument, (ld)obj);
            return;

        case 3:
            bz.O((ld.a_2)receiver, (List)argument, (ld)obj);
            return;

        case 4:
            bz.S((ld.a_2)receiver, (hw0)argument, (ld)obj);
            return;

        case 5:
            bz.a0((ld.a_2)receiver, (uf2)argument, (ld)obj);
            return;

        case 6:
            bz.I((ld.a_2)receiver, (xh1)argument, (ld)obj);
            return;

        case 7:
            bz.s((ld.a_2)receiver, (f10)argument, (ld)obj);
            return;

        case 19:
            DefaultAnalyticsCollector.U((AnalyticsListener.EventTime)receiver, (AudioAttributes)argument, (AnalyticsListener)obj);
            return;

        case 20:
            DefaultAnalyticsCollector.Y((AnalyticsListener.EventTime)receiver, (PlaybackParameters)argument, (AnalyticsListener)obj);
            return;

        case 22:
            DefaultAnalyticsCollector.d0((AnalyticsListener.EventTime)receiver, (CueGroup)argument, (AnalyticsListener)obj);
            return;

        case 23:
            DefaultAnalyticsCollector.C((AnalyticsListener.EventTime)receiver, (Player.Commands)argument, (AnalyticsListener)obj);
            return;

        case 24:
            DefaultAnalyticsCollector.i0((AnalyticsListener.EventTime)receiver, (TrackSelectionParameters)argument, (AnalyticsListener)obj);
            return;

        case 25:
            DefaultAnalyticsCollector.h0((AnalyticsListener.EventTime)receiver, (List)argument, (AnalyticsListener)obj);
            return;

        case 26:
            DefaultAnalyticsCollector.R((AnalyticsListener.EventTime)receiver, (Tracks)argument, (AnalyticsListener)obj);
            return;

        case 27:
            DefaultAnalyticsCollector.w((AnalyticsListener.EventTime)receiver, (DeviceInfo)argument, (AnalyticsListener)obj);
            return;

        case 28:
            DefaultAnalyticsCollector.W((AnalyticsListener.EventTime)receiver, (Metadata)argument, (AnalyticsListener)obj);
            return;

        // Every unlisted kind lands here, including 21 and 8 to 18, and argument is cast to
        // VideoSize, so such a kind built with another payload type throws ClassCastException.
        default:
            DefaultAnalyticsCollector.E((AnalyticsListener.EventTime)receiver, (VideoSize)argument, (AnalyticsListener)obj);
            break;
        }
    }

    /**
     * Kind is not consulted; the listener and the flags gathered for this iteration are forwarded
     * with the captured collector and player.
     */
    public final void invoke(Object obj, FlagSet flagset)
    {
        DefaultAnalyticsCollector.V((DefaultAnalyticsCollector)receiver, (Player)argument, (AnalyticsListener)obj, flagset);
    }

    /**
     * Routes the acknowledgement result for the captured purchase back to the captured billing
     * strategy.
     */
    public final void onAcknowledgePurchaseResponse(BillingResult billingresult)
    {
        ServiceGoogleStrategy.e((ServiceGoogleStrategy)receiver, (Purchase)argument, billingresult);
    }

    /**
     * Forwards the response and product list with the RequestInventoryListener captured at
     * construction.
     */
    public final void onProductDetailsResponse(BillingResult billingresult, List list)
    {
        ServiceGoogleStrategy.b((ServiceGoogleStrategy)receiver, (RequestInventoryListener)argument, billingresult, list);
    }

    /**
     * Forwards the delivered configuration with the captured Function1 and e_2 value.
     */
    public final void onSdkInitialized(AppLovinSdkConfiguration applovinsdkconfiguration)
    {
        com.yandex.mobile.ads.mediation.applovin.f_2.b((Function1)receiver,
                (com.yandex.mobile.ads.mediation.applovin.e_2)argument, applovinsdkconfiguration);
    }
}
