/*
 * Implements many unrelated callback interfaces in one class. Each method delegates to a target
 * object stored at construction, and kind picks a branch where one interface method serves several
 * targets. Only the methods that switch on kind read it; the rest ignore it and cast target to a
 * single type. Whoever constructs an adapter must pair each kind with a target of the type its
 * branch casts to, and must use the adapter only through the interface that fits that target, or a
 * ClassCastException follows. attachCompleter is the one method with logic of its own: it settles
 * a future from a connection holder's state.
 */
package valvovia.platform;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;

import androidx.browser.trusted.TrustedWebActivityServiceConnection;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.my.target.g3;
import com.my.target.instreamads.InstreamAd;
import com.my.target.instreamads.InstreamAudioAd;
import com.my.target.l_2;
import com.my.target.m_2;
import com.my.target.n7;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.NativeAppwallAd;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.o3;
import com.my.target.t_2;
import com.my.target.u7;
import com.my.target.x7;
import com.tapjoy.TJTaskHandler;
import com.tapjoy.TapjoyConnectCore;
import com.yandex.div.core.view2.divs.widgets.DivPagerView;
import com.yandex.div.internal.widget.indicator.PagerIndicatorView;
import com.yandex.mobile.ads.mediation.google.g0;
import com.yandex.mobile.ads.mediation.google.o1;
import com.yandex.mobile.ads.mediation.google.p1;
import com.yandex.mobile.ads.mediation.ironsource.ish;
import com.yandex.mobile.ads.mediation.ironsource.z0;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.E2;
import io.appmetrica.analytics.impl.T5;
import io.appmetrica.analytics.impl.g2;
import io.appmetrica.analytics.location.impl.u_2;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.tasks.TasksKt;

import alnera.ru.domain.usecases.onboarding.GdprDialogUseCase;
import alnera.ru.domain.usecases.onboarding.GeoDialogUseCase;
import alnera.ru.domain.usecases.onboarding.PushDialogUseCase;
import alnera.ru.domain.usecases.onboarding.VpnDialogUseCase;
import alnera.ru.domain.usecases.onboarding.WhyAdsToastUseCase;
import alnera.ru.domain.utils.Utils;

import nsk.ads.sdk.library.adsmanagment.data.vast.VastView;
import nsk.ads.sdk.library.adsmanagment.data.yandex.player.YPlayerEasy;
import nsk.ads.sdk.library.adsmanagment.data.yandex.player.YandexExoPlayer;

import valvovia.trusted.ConnectionHolder;

public final class CallbackAdapter implements FunctionWithThrowable, ActivationBarrierCallback, SingleOnSubscribe, ContentProgressProvider, TrackSelectionUtil.AdaptiveTrackSelectionFactory, CallbackToFutureAdapter.Resolver, FlowableOnSubscribe, YandexExoPlayer.AdPlayerGetDurationInterface, g0, RequirementsWatcher.Listener, CacheWriter.ProgressListener, l_2.b_2, DivPagerView.OnItemsUpdatedCallback, InitializationListener, OnCompleteListener, ListenerSet.Event, u7.b_2, TJTaskHandler, p.h_2 {
    /**
     * Values used by the switches below are 0, 2 to 5, 13, 17, 18, 22, 23, 25 and 26; each switch
     * sends any value it does not list to its default branch.
     */
    public final int kind;
    /**
     * Cast without any check to whatever type the called method needs.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds a view for context: kind 13 treats target as p1 and calls d_2.b, and any other kind
     * treats it as o1 and calls d_2.c.
     */
    @Override // com.yandex.mobile.ads.mediation.google.g0
    public View a(Context context) {
        switch (this.kind) {
            case 13:
                return com.yandex.mobile.ads.mediation.google.d_2.b((p1) this.target, context);
            default:
                return com.yandex.mobile.ads.mediation.google.d_2.c((o1) this.target, context);
        }
    }

    /**
     * Passes the value unchanged to the target, which must be a p.d_2; kind is ignored.
     */
    @Override
    public void a(long value) {
        ((p.d_2) this.target).a(value);
    }

    /**
     * Routes a response and error to the ad object in target, casting the response to the subtype
     * that ad expects: g3 for kind 17, o3 for 18, n7 for 25 and x7 for 26.
     */
    @Override
    public void a(t_2 response, m_2 error) {
        switch (this.kind) {
            case 17:
                ((InstreamAd) this.target).a((g3) response, error);
                return;
            case 18:
                ((InstreamAudioAd) this.target).a((o3) response, error);
                return;
            case 25:
                ((NativeAd) this.target).a((n7) response, error);
                return;
            case 26:
                ((NativeAppwallAd) this.target).a((x7) response, error);
                return;
            // NativeAd in case 25 and NativeBannerAd here both take an n7, so kind alone decides
            // which of the two is called.
            default:
                NativeBannerAd.a((NativeBannerAd) this.target, (n7) response, error);
                return;
        }
    }

    /**
     * Kind 0 hands a UsageStatsManager to E2.b with target as g2; every other kind hands a
     * LocationManager to u_2.a with target as u_2, so obj must match the branch.
     */
    @Override // io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return E2.b((g2) this.target, (UsageStatsManager) obj);
            default:
                return u_2.a((u_2) this.target, (LocationManager) obj);
        }
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) throws Exception {
        final ConnectionHolder holder = (ConnectionHolder) this.target;
        // State is read once into a local, so every check below sees the same value.
        int state = holder.state;
        // While connecting the completer is queued; otherwise it is resolved or failed right away.
        if (state == 0) {
            // The completer is only stored here; it gets completed by whichever code later drains
            // the holder's list.
            holder.completers.add(completer);
        } else if (state == 1) {
            TrustedWebActivityServiceConnection connection = holder.connection;
            // State 1 means connected, so a null connection contradicts it and is reported instead
            // of being set as a null result.
            if (connection == null) {
                throw new IllegalStateException("ConnectionHolder state is incorrect.");
            } else {
                completer.set(connection);
            }
        } else if (state == 2) {
            throw new IllegalStateException("Service has been disconnected.");
        } else if (state != 3) {
            throw new IllegalStateException("Connection state is invalid");
        } else {
            // State 3 rethrows the exception stored on the holder, so the future fails with that
            // same cause.
            throw holder.exception;
        }
        // Reached only from states 0 and 1; CallbackToFutureAdapter uses this string as a debug
        // label, and it reads holder.state again, so it can differ from the value checked above.
        return "ConnectionHolder, state = " + holder.state;
    }

    /**
     * Delegates to the static RandomTrackSelection.Factory.a with target as the factory; kind is
     * unused.
     */
    @Override // com.google.android.exoplayer2.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    /**
     * The progress comes from the static VastView.a applied to the VastView in target.
     */
    @Override // com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
    public VideoProgressUpdate getContentProgress() {
        return VastView.a((VastView) this.target);
    }

    /**
     * The duration is forwarded unchanged to YPlayerEasy.a.
     */
    @Override // nsk.ads.sdk.library.adsmanagment.data.yandex.player.YandexExoPlayer.AdPlayerGetDurationInterface
    public void getDurationOnYandexPlayer(long duration) {
        YPlayerEasy.a((YPlayerEasy) this.target, duration);
    }

    /**
     * Notifies one player listener: kind 22 with target as PlaybackParameters, 23 as MediaItem,
     * and any other kind as Timeline, each through its own static CastPlayer helper.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        switch (this.kind) {
            case 22:
                CastPlayer.m((PlaybackParameters) this.target, (Player.Listener) obj);
                return;
            case 23:
                CastPlayer.o((MediaItem) this.target, (Player.Listener) obj);
                return;
            default:
                CastPlayer.c((Timeline) this.target, (Player.Listener) obj);
                return;
        }
    }

    /**
     * Completes the CompletableDeferred in target from the finished Task through TasksKt.a.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        TasksKt.a((CompletableDeferred) this.target, task);
    }

    /**
     * obj must be a String; it goes with target to TapjoyConnectCore.a.
     */
    @Override // com.tapjoy.TJTaskHandler
    public void onComplete(Object obj) {
        TapjoyConnectCore.a((TapjoyConnectCore) this.target, (String) obj);
    }

    /**
     * Signals completion to the z0.isa held in target through ish.b.
     */
    @Override // com.ironsource.mediationsdk.sdk.InitializationListener
    public void onInitializationComplete() {
        ish.b((z0.isa) this.target);
    }

    /**
     * Each update of the pager's items runs PagerIndicatorView.a on the target indicator.
     */
    @Override // com.yandex.div.core.view2.divs.widgets.DivPagerView.OnItemsUpdatedCallback
    public void onItemsUpdated() {
        PagerIndicatorView.a((PagerIndicatorView) this.target);
    }

    /**
     * All three byte counts are passed through unchanged to ProgressiveDownloader.a.
     */
    @Override // com.google.android.exoplayer2.upstream.cache.CacheWriter.ProgressListener
    public void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        ProgressiveDownloader.a((ProgressiveDownloader) this.target, requestLength, bytesCached, newBytesCached);
    }

    /**
     * Forwards the watcher and its not-met requirements value to DownloadManager.b.
     */
    @Override // com.google.android.exoplayer2.scheduler.RequirementsWatcher.Listener
    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int notMetRequirements) {
        DownloadManager.b((DownloadManager) this.target, requirementsWatcher, notMetRequirements);
    }

    /**
     * Runs T5.a on the target once the activation barrier wait ends.
     */
    @Override // io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
    public void onWaitFinished() {
        T5.a((T5) this.target);
    }

    @Override // io.reactivex.FlowableOnSubscribe
    public void subscribe(FlowableEmitter flowableEmitter) {
        ((Utils.Companion) null).a((Flow) this.target, flowableEmitter);
    }

    /**
     * Starts one onboarding use case, chosen by kind, and gives it the emitter to settle: 2
     * GdprDialogUseCase, 3 GeoDialogUseCase, 4 PushDialogUseCase, 5 VpnDialogUseCase, and any
     * other kind WhyAdsToastUseCase.
     */
    @Override // io.reactivex.SingleOnSubscribe
    public void subscribe(SingleEmitter singleEmitter) {
        switch (this.kind) {
            case 2:
                GdprDialogUseCase.a((GdprDialogUseCase) this.target, singleEmitter);
                return;
            case 3:
                GeoDialogUseCase.a((GeoDialogUseCase) this.target, singleEmitter);
                return;
            case 4:
                PushDialogUseCase.a((PushDialogUseCase) this.target, singleEmitter);
                return;
            case 5:
                VpnDialogUseCase.a((VpnDialogUseCase) this.target, singleEmitter);
                return;
            default:
                WhyAdsToastUseCase.a((WhyAdsToastUseCase) this.target, singleEmitter);
                return;
        }
    }
}
