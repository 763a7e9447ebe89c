/*
 * Serves as one callback object for many library interfaces. Each instance carries an integer
 * kind, fixed in the constructor. Each interface method either forwards straight to one static
 * helper whatever the kind, or switches on kind to choose among a few helpers, with a default
 * branch for all other values. Because the kind decides every switching method at once, a kind
 * meant for one interface still picks the default branch in the others. No state besides kind is
 * held, so the methods may be called in any order.
 */
package valvovia.pu;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.media3.common.Bundleable;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache;
import com.smaato.sdk.core.errorreport.Report;
import com.smaato.sdk.core.remoteconfig.publisher.Param;
import com.smaato.sdk.core.ub.AdMarkup;
import com.smaato.sdk.core.ub.UbCache;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.core.util.fi.Predicate;
import com.yandex.div.core.view2.DivImagePreloader;
import com.yandex.div.core.view2.DivImagePreloaderKt;
import com.yandex.div.internal.parser.JsonTemplateParserKt;
import com.yandex.div.internal.parser.JsonTopologicalSorting;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.mobile.ads.mediation.appnext.aco;
import com.yandex.mobile.ads.mediation.appnext.x_2;
import com.yandex.mobile.ads.mediation.bigoads.z_2;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.E2;
import io.appmetrica.analytics.impl.Fm;
import io.appmetrica.analytics.impl.Tn;
import io.appmetrica.analytics.impl.Un;
import io.appmetrica.analytics.impl.Wn;
import io.appmetrica.analytics.impl.j2;
import io.appmetrica.analytics.impl.s6;

import java.lang.ref.ReferenceQueue;
import java.util.Map;

import alnera.ru.domain.usecases.OnCreateUseCase;

import valvovia.o5.ExtractorBuilder;
import valvovia.q1.DataBindingHandle;
import valvovia.q1.ViewProvider;

import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import tv.alnera.androidbillingmodule.service.strategy.yoomoney.request.RestClient;

public final class LibraryDispatcher implements ValueValidator, aco, ViewProvider, ListenerSet.IterationFinishedEvent,
        Id3Decoder.FramePredicate, Predicate, OnCompleteListener, Bundleable.Creator,
        androidx.media3.common.util.ListenerSet.Event, ExtractorsFactory,
        com.google.android.exoplayer2.Bundleable.Creator, Function, DivImagePreloader.Callback,
        com.yandex.mobile.ads.mediation.bigoads.g_2, FunctionWithThrowable, Wn, s6,
        androidx.media3.common.util.ListenerSet.IterationFinishedEvent, HttpLoggingInterceptor.Logger {
    /**
     * The selector read by every switching method; a value that matches no case falls to that
     * method's default branch.
     */
    public final int kind;

    public LibraryDispatcher(int i) {
        kind = i;
    }

    @Override // valvovia.q1.ViewProvider
    public final DataBindingHandle create(ViewDataBinding viewDataBinding, int i, ReferenceQueue referenceQueue) {
        // Ignores kind and passes all three arguments unchanged to ViewDataBindingKtx.a.
        return ViewDataBindingKtx.a(viewDataBinding, i, referenceQueue);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors_2() {
        // Kind 14 takes its array from FlacExtractor.a(); every other kind, 0 included, takes it
        // from FlvExtractor.a().
        switch (kind) {
            case 14:
                return FlacExtractor.a();
            default:
                return FlvExtractor.a();
        }
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        int kind = this.kind;
        // The cast to String runs before the switch, so a non-String argument throws
        // ClassCastException whatever the kind.
        String str = (String) obj;
        switch (kind) {
            // Kind 0 checks the string with JsonTemplateParserKt.a, and any other kind with
            // JsonTopologicalSorting.a.
            case 0:
                return JsonTemplateParserKt.a(str);
            default:
                return JsonTopologicalSorting.a(str);
        }
    }

    @Override
    public final JSONObject a(JSONObject first, JSONObject second) {
        // Kind 23 combines the two objects through Tn.a and every other kind through Un.a, always
        // passing them in the order received.
        switch (kind) {
            case 23:
                return Tn.a(first, second);
            default:
                return Un.a(first, second);
        }
    }

    @Override
    public final View a(Context context) {
        // Kinds 2 and 3 build the view with x_2.c and x_2.d respectively; all other kinds fall to
        // z_2.b, so the same context yields different views depending only on how this instance
        // was built.
        switch (kind) {
            case 2:
                return x_2.c(context);
            case 3:
                return x_2.d(context);
            default:
                return z_2.b(context);
        }
    }

    @Override
    public final boolean a(Throwable th) {
        // Independent of kind, returns j2.a's answer for the throwable.
        return j2.a(th);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = kind;
        Player.Listener listener = (Player.Listener) obj;
        switch (i) {
            case 12:
                // Kind 12 reports an unexpected playback error that wraps an ExoTimeoutException,
                // built with the literal arguments 1 and 1003; all other kinds call
                // onRenderedFirstFrame instead.
                listener.onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
                return;
            default:
                listener.onRenderedFirstFrame();
                return;
        }
    }

    @Override // com.yandex.div.core.view2.DivImagePreloader.Callback
    public final void finish(boolean z) {
        // Passes the finished flag straight to DivImagePreloaderKt.a, whatever the kind.
        DivImagePreloaderKt.a(z);
    }

    @Override // com.smaato.sdk.core.util.fi.Predicate
    public final boolean test(Object obj) {
        // Kind 7 casts the argument to Map, kinds 8 and 9 to AdMarkup, and all others to Param;
        // each cast happens inside its branch, so the argument's type must fit the kind or
        // ClassCastException follows.
        switch (kind) {
            case 7:
                return ExpirationBasedDnsResourceCache.b((Map) obj);
            case 8:
                return UbCache.a((AdMarkup) obj);
            case 9:
                return UbCommonInterface.e((AdMarkup) obj);
            default:
                return Report.b((Param) obj);
        }
    }

    @Override // okhttp3.logging.HttpLoggingInterceptor.Logger
    public final void log(String str) {
        // Forwards every logged line to RestClient.logMessage unchanged.
        RestClient.logMessage(str);
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        // Casts the listener to the Media3 AnalyticsListener and forwards it with the flag set;
        // the kind plays no part.
        DefaultAnalyticsCollector.n0((AnalyticsListener) obj, flagSet);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors_3(Uri uri, Map map) {
        // Hands this instance, the uri and the map to ExtractorBuilder.createExtractors and
        // returns its array as is.
        return ExtractorBuilder.createExtractors(this, uri, map);
    }

    @Override // com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Passes the five frame values unchanged to Id3Decoder.a and returns its verdict.
        return Id3Decoder.a(i, i2, i3, i4, i5);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Ignores kind and forwards each completed task to
        // OnCreateUseCase.onFirebaseTokenTaskComplete.
        OnCreateUseCase.onFirebaseTokenTaskComplete(task);
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 17 returns the Param's name directly, kind 18 asks Report.a about the same Param,
        // and kind 21 passes an ActivityManager to E2.c; every other kind treats the argument as
        // an Activity for Fm.b.
        switch (kind) {
            case 17:
                return ((Param) obj).getName();
            case 18:
                return Report.a((Param) obj);
            case 21:
                return E2.c((ActivityManager) obj);
            default:
                return Fm.b((Activity) obj);
        }
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle_2(Bundle bundle) {
        // Always rebuilds the object through ExoPlaybackException.a, whatever the kind.
        return ExoPlaybackException.a(bundle);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, com.google.android.exoplayer2.util.FlagSet flagSet) {
        // The ExoPlayer 2 counterpart of the Media3 iteration-finished hook above; it casts the
        // listener and forwards it with the flag set.
        com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.i((com.google.android.exoplayer2.analytics.AnalyticsListener) obj, flagSet);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        // Kind 15 restores AudioAttributes from the bundle; every other kind restores
        // DefaultTrackSelector.Parameters.
        switch (kind) {
            case 15:
                return AudioAttributes.a(bundle);
            default:
                return DefaultTrackSelector.Parameters.a(bundle);
        }
    }
}
