/*
 * Adapts one object to many callback interfaces. Each callback method casts the stored owner and
 * payload to the types its target expects, then passes them and the callback's own arguments to
 * one target call. Methods with several targets switch on the kind chosen at construction, and the
 * other methods ignore kind. The fields are final, so an instance serves one callback, and its
 * owner and payload must already have that callback's types or a ClassCastException is thrown when
 * the callback fires.
 */
package valvovia.dispatch6;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.applovin.impl.q0;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector$TrackInfo$Factory;
import com.google.firebase.database.connection.ConnectionTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.monetization.ads.mediation.banner.MediatedBannerSize;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.my.target.b3;
import com.my.target.e1;
import com.my.target.ec;
import com.my.target.f7;
import com.my.target.g3;
import com.my.target.j0;
import com.my.target.k1;
import com.my.target.k3;
import com.my.target.k_2;
import com.my.target.kb;
import com.my.target.l_2;
import com.my.target.m_2;
import com.my.target.n7;
import com.my.target.nativeads.NativeAdLoader;
import com.my.target.nativeads.NativeBannerAdLoader;
import com.my.target.o3;
import com.my.target.t_2;
import com.my.target.u5;
import com.my.target.v3;
import com.my.tracker.obfuscated.b2;
import com.my.tracker.obfuscated.p2;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.internal.widget.tabs.TabTitlesLayoutView;
import com.yandex.mobile.ads.mediation.bigoads.baj;
import com.yandex.mobile.ads.mediation.ironsource.y0;
import com.yandex.mobile.ads.mediation.ironsource.z0;

import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.x9;
import io.appmetrica.analytics.impl.ze;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.functions.Function0;

import alnera.ru.domain.usecases.PushUseCase;
import alnera.ru.domain.usecases.UpdatePlaylistUseCase;

import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.YooMoneyWebPaymentStrategy;
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.ui.YooMoneyWebViewFragment;

public final class CallbackAdapter implements l_2.b_2, j0.d_2, e1.a_2, k1, SingleOnSubscribe, ObservableOnSubscribe, ConnectionTokenProvider, com.yandex.mobile.ads.mediation.bigoads.f_2.baa, ActivationBarrierCallback, ListenerSet.Event, ListenerSet.IterationFinishedEvent, DefaultTrackSelector$TrackInfo$Factory, FragmentResultListener, z0.isa, TabTitlesLayoutView.OnScrollChangedListener, b2, q0.b_2 {
    /**
     * Read only by the methods that switch on it; a value matching no case takes that method's
     * default branch.
     */
    public final int kind;
    /**
     * Usually the receiver or first argument of the forwarded call, but in
     * subscribe(SingleEmitter) it is the Intent, and in a_6 it is the String passed second.
     */
    public final Object owner;
    public final Object payload;

    /**
     * Only stores the references; type mismatches surface later, at the casts in the callback
     * methods.
     */
    public CallbackAdapter(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Passes the fields in reverse order: the Context from payload goes first and the String from
     * owner second.
     */
    @Override
    public final Object a_6() {
        String value = (String) this.owner;
        return p2.f((Context) this.payload, value);
    }

    /**
     * Runs after a ListenerSet iteration ends and hands the collector, the Player, the listener
     * and the event flags to the collector's static handler.
     */
    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object listener, FlagSet flagSet) {
        DefaultAnalyticsCollector.G((DefaultAnalyticsCollector) this.owner, (Player) this.payload, (AnalyticsListener) listener, flagSet);
    }

    /**
     * Builds the track info for one group using the parameters in owner. For example, kind 21
     * treats payload as an int array for DefaultTrackSelector.b, while kind 20 or any other value
     * treats it as a String for e.
     */
    @Override
    public final List create(int groupIndex, TrackGroup trackGroup, int[] formatSupport) {
        switch (this.kind) {
            case 21:
                return DefaultTrackSelector.b((DefaultTrackSelector.Parameters) this.owner, (int[]) this.payload, groupIndex, trackGroup, formatSupport);
            default:
                return DefaultTrackSelector.e((DefaultTrackSelector.Parameters) this.owner, (String) this.payload, groupIndex, trackGroup, formatSupport);
        }
    }

    /**
     * The result comes back through getTokenCallback, not a return value; forceRefresh passes
     * through unchanged along with the executor in payload.
     */
    @Override // com.google.firebase.database.connection.ConnectionTokenProvider
    public final void getToken(boolean forceRefresh, ConnectionTokenProvider.GetTokenCallback getTokenCallback) {
        com.google.firebase.database.core.Context.a((TokenProvider) this.owner, (ScheduledExecutorService) this.payload, forceRefresh, getTokenCallback);
    }

    /**
     * Delivers one event to one listener, with owner as the event time and payload as the event
     * data whose type kind selects.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 10:
                DefaultAnalyticsCollector.U((AnalyticsListener.EventTime) this.owner, (PlaybackParameters) this.payload, (AnalyticsListener) listener);
                return;
            case 11:
                DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime) this.owner, (Player.Commands) this.payload, (AnalyticsListener) listener);
                return;
            // In Java, default is matched only after every listed case fails, wherever it appears.
            // So kind 12, or any value outside 10, 11 and 13 to 19, lands here and casts payload
            // to TrackSelectionParameters.
            default:
                DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) this.owner, (TrackSelectionParameters) this.payload, (AnalyticsListener) listener);
                return;
            case 13:
                DefaultAnalyticsCollector.l0((AnalyticsListener.EventTime) this.owner, (AudioAttributes) this.payload, (AnalyticsListener) listener);
                return;
            case 14:
                DefaultAnalyticsCollector.e0((AnalyticsListener.EventTime) this.owner, (Metadata) this.payload, (AnalyticsListener) listener);
                return;
            case 15:
                DefaultAnalyticsCollector.h0((AnalyticsListener.EventTime) this.owner, (Tracks) this.payload, (AnalyticsListener) listener);
                return;
            case 16:
                DefaultAnalyticsCollector.Y((AnalyticsListener.EventTime) this.owner, (List) this.payload, (AnalyticsListener) listener);
                return;
            case 17:
                DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) this.owner, (DeviceInfo) this.payload, (AnalyticsListener) listener);
                return;
            case 18:
                DefaultAnalyticsCollector.f((AnalyticsListener.EventTime) this.owner, (VideoSize) this.payload, (AnalyticsListener) listener);
                return;
            case 19:
                DefaultAnalyticsCollector.B((AnalyticsListener.EventTime) this.owner, (CueGroup) this.payload, (AnalyticsListener) listener);
                return;
        }
    }

    /**
     * Hands the request key and bundle to the payment strategy in owner, along with the fragment
     * in payload.
     */
    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String requestKey, Bundle result) {
        YooMoneyWebPaymentStrategy.dispatchOpenFragmentResult((YooMoneyWebPaymentStrategy) this.owner, (YooMoneyWebViewFragment) this.payload, requestKey, result);
    }

    /**
     * Runs when initialization completes and passes the stored Function0 to y0.b.
     */
    @Override // com.yandex.mobile.ads.mediation.ironsource.z0.isa
    public final void onInitializationComplete() {
        y0.b((y0) this.owner, (Function0) this.payload);
    }

    /**
     * Runs on every scroll of the tab titles, so the binder sees each change together with the
     * Div2View in payload.
     */
    @Override // com.yandex.div.internal.widget.tabs.TabTitlesLayoutView.OnScrollChangedListener
    public final void onScrolled() {
        DivTabsBinder.c((DivTabsBinder) this.owner, (Div2View) this.payload);
    }

    /**
     * Runs once the activation barrier wait ends.
     */
    @Override // io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
    public final void onWaitFinished() {
        ze.a((ze) this.owner, (x9) this.payload);
    }

    /**
     * Observable.create calls this once per subscriber, so each subscriber gets its own emitter
     * along with the Integer in payload.
     */
    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter observableEmitter) {
        UpdatePlaylistUseCase.emitChannelUpdates((UpdatePlaylistUseCase) this.owner, (Integer) this.payload, observableEmitter);
    }

    /**
     * Here owner is the Intent and payload the use case, the reverse of most other callbacks.
     */
    @Override // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter singleEmitter) {
        PushUseCase.resolvePushType((Intent) this.owner, (PushUseCase) this.payload, singleEmitter);
    }

    /**
     * Takes no arguments of its own and uses only the String stored in payload.
     */
    @Override
    public final void a() {
        ((ec) this.owner).d((String) this.payload);
    }

    /**
     * The loaded token travels with the listener and banner size captured at construction.
     */
    @Override
    public final void a(String token) {
        baj.b((MediatedBidderTokenLoadListener) this.owner, (MediatedBannerSize) this.payload, token);
    }

    @Override
    public final void a(q0.a_2 result) {
        q0.c((q0) this.owner, (q0.b_2) this.payload, result);
    }

    /**
     * Kind 0 goes to b3 with a v3 payload and g3 section, kind 3 to k3 with u5 and o3, kind 25 to
     * the NativeAdLoader instance, and any other kind to the static NativeBannerAdLoader.a. The
     * section must match the cast of the branch taken.
     */
    @Override
    public final void a(t_2 section, m_2 status) {
        switch (this.kind) {
            case 0:
                ((b3) this.owner).b((v3) this.payload, (g3) section, status);
                return;
            case 3:
                ((k3) this.owner).b((u5) this.payload, (o3) section, status);
                return;
            case 25:
                ((NativeAdLoader) this.owner).a((l_2) this.payload, (n7) section, status);
                return;
            default:
                NativeBannerAdLoader.a((NativeBannerAdLoader) this.owner, (l_2) this.payload, (n7) section, status);
                return;
        }
    }

    /**
     * value must be a com.my.target.b_2 and payload a kb.a_2, or the casts throw.
     */
    @Override
    public final void a(Object value) {
        ((kb) this.owner).a((kb.a_2) this.payload, (com.my.target.b_2) value);
    }

    /**
     * Calls b on the f7 in owner with the k_2 in payload.
     */
    @Override
    public final void b() {
        ((f7) this.owner).b((k_2) this.payload);
    }
}
