/*
 * Adapts one closure over two values to many single-method callback interfaces from media, ad,
 * Firebase, task and reactive libraries. Each interface method casts mLeft and mRight to the types
 * its target expects and passes them, with the callback's own arguments, to one target method. In
 * accept, create, execute and then, mKind picks among several targets; the other methods do not
 * read it themselves. Nothing is checked at construction, so the creator must pair the values and
 * kind with the interface the instance is handed to, or the first call fails with a
 * ClassCastException.
 */
package valvovia.callbacks;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media2.common.SessionPlayer;
import androidx.media2.player.MediaPlayer2;
import androidx.media2.player.n0;
import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.DefaultSubtitleParserFactory;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.mopub.mobileads.BaseAd;
import com.mopub.mobileads.InlineAdAdapter;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.fi.NonNullConsumerUtils;
import com.smaato.sdk.video.vast.buildlight.VastResult;
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.parser.ExtensionParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.yandex.div.core.expression.ExpressionsRuntimeProvider;
import com.yandex.div.core.view2.errors.ErrorCollector;
import com.yandex.div.evaluable.StoredValueProvider;
import com.yandex.mobile.ads.impl.bz;
import com.yandex.mobile.ads.impl.di1;
import com.yandex.mobile.ads.impl.ld;
import com.yandex.mobile.ads.impl.u62;
import com.yandex.mobile.ads.impl.wr0;
import com.yandex.mobile.ads.impl.yb0;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import alnera.ru.ctv.Services.PlayerWindowService;
import alnera.ru.ctv.Services.SoundObserver;
import alnera.ru.data.repository.PlaylistRepositoryImpl;
import alnera.ru.domain.models.ChannelRequestData;

import valvovia.extractor.ExtractorBuilder;
import valvovia.mediaplayer.EventCallbackNotifier;
import valvovia.mediaplayer.PlayerCallbackNotifier;
import valvovia.mediaplayer.PlayerHolder;
import valvovia.messaging.KeyedCache;
import valvovia.persistence.TaskResultHandler;
import valvovia.visibility.ChangeObserver;

/**
 * Callback bound to two values. Where one interface serves several call sites,
 * {@code mKind} selects the target.
 */
public final class ForwardingCallback implements Deferred.DeferredHandler, NonNullConsumer, StoredValueProvider, ExtractorsFactory,
        CancellationSignal.OnCancelListener, PlayerCallbackNotifier, EventCallbackNotifier, DefaultTrackSelector.TrackInfo.Factory,
        CallbackToFutureAdapter.Resolver, OnCompleteListener, Continuation, TaskResultHandler, OnUserEarnedRewardListener,
        CompletableOnSubscribe, SynchronizationGuard.CriticalSection, SoundObserver.ISoundChange, ChangeObserver,
        wr0.b_2, wr0.a_2 {

    /**
     * First bound value
     */
    public final Object mLeft;
    /**
     * Second bound value
     */
    public final Object mRight;
    /**
     * Read only by the switching methods; any value those switches do not list falls to their
     * default branch, so 0 or an unknown number behaves like the default target.
     */
    public final int mKind;

    /**
     * No casting or null checks happen here; the values are kept as plain Objects and their types
     * matter only when a callback method fires.
     */
    public ForwardingCallback(Object left, Object right, int kind) {
        mKind = kind;
        mLeft = left;
        mRight = right;
    }

    @Override
    public void onVisibilityChanged() {
        // Both bound values go to InlineAdAdapter.n; the visibility event itself carries no data.
        InlineAdAdapter.n(
                (InlineAdAdapter) mLeft,
                (BaseAd) mRight
        );
    }

    @Override
    public void notifyTracksChanged(SessionPlayer.PlayerCallback callback) {
        // Only the field a of the n0 value is passed on, not the n0 itself, together with the
        // bound list.
        callback.onTracksChanged(
                ((n0) mLeft).a,
                (List) mRight
        );
    }

    /**
     * The incoming object is cast to ld before being forwarded with both bound values and the
     * caller's result callback to bz.M.
     */
    @Override
    public void a(
            Object jsonObject, yb0 resultCallback
    ) {
        bz.M(
                (bz) mLeft,
                (di1) mRight,
                (ld) jsonObject,
                resultCallback
        );
    }

    @Override
    public void accept(Object vastResult) {
        // Kind 1 passes the raw argument with two consumers; kind 4 casts it to VastResult and
        // pairs it with a HashSet; kinds 8, 9 and 10 and the default each cast it to ParseResult
        // and use a builder plus list. For example, kind 9 calls IconParser.f with an
        // Icon.Builder, while kind 5 or 0 reaches VideoClicksParser.b.
        switch (mKind) {
            case 1: {
                NonNullConsumerUtils.a(
                        (NonNullConsumer) mLeft,
                        (NonNullConsumer) mRight,
                        vastResult
                );

                break;
            }
            case 4: {
                VastTreeBuilder.a(
                        (HashSet) mLeft,
                        (NonNullConsumer) mRight,
                        (VastResult) vastResult
                );

                break;
            }
            case 8: {
                ExtensionParser.c(
                        (Extension.Builder) mLeft,
                        (List) mRight,
                        (ParseResult) vastResult
                );
                break;
            }
            case 9: {
                IconParser.f(
                        (Icon.Builder) mLeft,
                        (List) mRight,
                        (ParseResult) vastResult
                );
                break;
            }
            case 10: {
                VerificationParser.f(
                        (Verification.Builder) mLeft,
                        (List) mRight,
                        (ParseResult) vastResult
                );
                break;
            }
            default: {
                VideoClicksParser.b(
                        (VideoClicks.Builder) mLeft,
                        (List) mRight,
                        (ParseResult) vastResult
                );
                break;
            }
        }
    }

    @Override
    public Object apply(Object database) {
        // The database argument goes last, after the event store and string; whatever
        // SQLiteEventStore.g returns is handed back unchanged.
        return SQLiteEventStore.g(
                (SQLiteEventStore) mLeft,
                (String) mRight,
                (SQLiteDatabase) database
        );
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // mRight is passed uncast, so the target receives it as any Object; the returned value
        // becomes the result of attachCompleter.
        return CoroutineAdapterKt.a(
                (kotlinx.coroutines.Deferred) mLeft,
                mRight,
                completer
        );
    }

    @Override
    public List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        // Kind 12 needs mRight to be an int array; every other kind needs a String, though both
        // branches take the same Parameters and track arguments.
        switch (mKind) {
            case 12: {
                return DefaultTrackSelector.c(
                        (DefaultTrackSelector.Parameters) mLeft,
                        (int[]) mRight,
                        rendererIndex,
                        trackGroup,
                        formatSupport
                );
            }
            default: {
                return DefaultTrackSelector.f(
                        (DefaultTrackSelector.Parameters) mLeft,
                        (String) mRight,
                        rendererIndex,
                        trackGroup,
                        formatSupport
                );
            }
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        // Hands this whole callback, both values and mKind included, to ExtractorBuilder along
        // with the uri and headers, instead of using the values directly.
        return ExtractorBuilder.createExtractors(this, uri, responseHeaders);
    }

    @Override
    public Extractor[] createExtractors() {
        // The no-argument form ignores any uri and builds extractors from the bound subtitle
        // parser factory and Format alone.
        return DefaultMediaSourceFactory.a(
                ((DefaultSubtitleParserFactory) mLeft), (Format) mRight
        );
    }

    @Override
    public void dispatchTracksChanged(MediaPlayer2.EventCallback callback) {

        // The holder itself is passed to the callback as the player argument.
        PlayerHolder playerHolder = (PlayerHolder) mLeft;
        List list = (List) mRight;

        callback.onTracksChanged(
                playerHolder,
                list
        );
    }

    @Override
    public Object execute() {
        // Kind 20 expects an Iterable as mRight; every other kind expects a HashMap, and each
        // returns the Uploader helper's result.
        switch (mKind) {
            case 20: {
                return Uploader.e(
                        (Uploader) mLeft,
                        (Iterable) mRight
                );
            }
            default: {
                return Uploader.h(
                        (Uploader) mLeft,
                        (HashMap) mRight
                );
            }
        }
    }

    @Override
    public Object get(String name) {
        // The requested name is forwarded as the third argument; the result comes from
        // ExpressionsRuntimeProvider.a.
        return ExpressionsRuntimeProvider.a(
                (ExpressionsRuntimeProvider) mLeft,
                (ErrorCollector) mRight,
                name
        );
    }

    /**
     * Fans the provider out to both handlers, mLeft first; LazyProvider nests instances so that
     * earlier-registered handlers run before later ones, and an exception from mLeft stops mRight
     * from running.
     */
    @Override
    public void handle(Provider provider) {
        ((Deferred.DeferredHandler) mLeft).handle(provider);
        ((Deferred.DeferredHandler) mRight).handle(provider);
    }

    /**
     * Unlike the other methods, mLeft here is an ld.a_2 and mRight a u62, and the incoming value
     * is cast to ld before bz.T gets all three.
     */
    @Override
    public void invoke(Object resultTrey) {
        u62 p = (u62) mRight;
        ld result = (ld) resultTrey;
        bz.T((ld.a_2) mLeft,
                p,
                result);
    }

    @Override
    public void onCancel() {
        // Cancellation forwards the bound Animator and operation; the signal passes no arguments.
        DefaultSpecialEffectsController.e(
                (Animator) mLeft,
                (SpecialEffectsController.Operation) mRight
        );
    }

    @Override
    public void onComplete(Task task) {
        // The finished task is forwarded with the bound service and Intent.
        EnhancedIntentService.b(
                (EnhancedIntentService) mLeft,
                (Intent) mRight,
                task
        );
    }

    @Override
    public void onSoundChange() {
        // Forwards the bound service and Context; the sound change event has no arguments.
        PlayerWindowService.handleSoundChange(
                (PlayerWindowService) mLeft,
                (Context) mRight
        );
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The bound String goes between the adapter and the reward item.
        GoogleMediationAdapter.a(
                (GoogleMediationAdapter) mLeft,
                (String) mRight,
                rewardItem
        );
    }

    @Override
    public Object then(Task task) {
        // Kinds 22 and 23 route to two ConfigFetchHandler helpers, taking a Date and a HashMap
        // respectively; any other kind except 16 treats mRight as a Task for
        // ConfigRealtimeHttpClient.
        switch (mKind) {
            case 16: {
                KeyedCache keyedCache = (KeyedCache) mLeft;
                String str = (String) mRight;
                // Drop the finished entry before passing the task on
                synchronized (keyedCache) {
                    keyedCache.entries.remove(str);
                }
                // Returning the same task lets the next continuation see its original result or
                // failure.
                return task;
            }
            case 22: {
                return ConfigFetchHandler.c(
                        (ConfigFetchHandler) mLeft,
                        (Date) mRight,
                        task
                );
            }
            case 23: {
                return ConfigFetchHandler.d(
                        (ConfigFetchHandler) mLeft,
                        (HashMap) mRight,
                        task
                );
            }
            default: {
                return ConfigRealtimeHttpClient.a(
                        (ConfigRealtimeHttpClient) mLeft,
                        (Task) mRight,
                        task
                );
            }
        }
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        // The emitter is passed through so the repository method can signal completion or error
        // for the subscription.
        PlaylistRepositoryImpl.updateChannelAsync(
                (PlaylistRepositoryImpl) mLeft,
                (ChannelRequestData) mRight,
                emitter
        );
    }

}
