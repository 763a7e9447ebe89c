/*
 * A single Runnable that bundles a target, an argument and a mode, and on run performs one of
 * thirty actions on them. Each case casts the target and argument to the types it needs, so a
 * mismatched pair fails with ClassCastException only when run executes. Most cases forward to one
 * method. The event bus, player update, player message and media route cases carry their own
 * logic.
 */
package valvovia.dispatch2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouteProviderService;

import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;
import com.chartboost.sdk.impl.q6;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerImplInternal$PlaybackInfoUpdate;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ConditionVariable;
import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.SubscriberExceptionContext;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.database.DataSnapshot;
import com.my.target.f7;
import com.my.target.g6;
import com.my.target.ib;
import com.my.target.p5;
import com.my.target.p6;
import com.my.target.q2;
import com.smaato.sdk.video.vast.widget.element.VastElementView;
import com.vungle.ads.internal.platform.AndroidPlatform;
import com.vungle.ads.internal.session.UnclosedAdDetector;
import com.yandex.mobile.ads.impl.t4;
import com.yandex.mobile.ads.impl.uh;
import com.yandex.mobile.ads.impl.w3;
import com.yandex.mobile.ads.impl.wp0;
import com.yandex.mobile.ads.impl.xe;
import com.yandex.mobile.ads.impl.ye;
import com.yandex.mobile.ads.impl.yi;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import alnera.ru.ctv.VideoPlayer.CropWebView;
import alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment;
import alnera.ru.ctv.VideoPlayer.VideoWebView;

import valvovia.eventbus.EventSubscriber;
import valvovia.exoplayback.PlaylistTimeline;
import valvovia.exoplayback.TimelineHolder;
import valvovia.media3playback.MediaPlaylistTimeline;
import valvovia.media3playback.MediaTimelineHolder;

import tv.alnera.androidbillingmodule.ServiceGoogleStrategy;

public final class MultiActionRunnable implements Runnable {
    /**
     * Values 0 to 28 each have their own case. Anything else goes to the TaskCompletionSource
     * branch.
     */
    public final int mode;

    public MultiActionRunnable(Object target, Object argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The expected type depends on mode. For example, it is a String in modes 0, 7, 19, 21, 24 and
     * 27 and a Context in modes 10, 18, 20 and 22.
     */
    public final Object argument;
    /**
     * In mode 28 this is an AudioTrack, and in the default case a TaskCompletionSource.
     */
    public final Object target;

    // Runs the deferred call selected by mode on the stored target and argument.
    @Override
    public final void run() {
        // Each case returns straight after its action, so one run performs exactly one action.
        switch (this.mode) {
            case 0:
                // Modes 0 to 5, 7 to 11, 14, 16, 24, 27 and 28 each make one static call, passing
                // the cast target first and the cast argument second.
                uh.a_2.h((uh.a_2) this.target, (String) this.argument);
                return;
            case 1:
                wp0.b((wp0) this.target, (Activity) this.argument);
                return;
            case 2:
                ye.b((ye) this.target, (xe) this.argument);
                return;
            case 3:
                yi.b((yi) this.target, (t4) this.argument);
                return;
            case 4:
                yi.h((yi) this.target, (w3) this.argument);
                return;
            case 5:
                VideoWebView.attachCropWebView((VideoWebView) this.target, (CropWebView) this.argument);
                return;
            case 6:
                Object event = this.argument;
                EventSubscriber subscriber = (EventSubscriber) this.target;
                // getClass throws NullPointerException here if the subscriber is null, before any
                // event is delivered.
                subscriber.getClass();
                try {
                    // invokeMethod calls the handler reflectively, so an exception thrown by the
                    // handler arrives wrapped in InvocationTargetException.
                    subscriber.invokeMethod(event);
                    return;
                } catch (InvocationTargetException e) {
                    // The unwrapped cause is reported, not the wrapper, together with a context
                    // naming the bus, event, subscriber object and method. The bus's exception
                    // handling therefore sees what the handler actually threw, and run returns
                    // normally.
                    Throwable cause = e.getCause();
                    Object subscriberTarget = subscriber.target;
                    Method method = subscriber.method;
                    EventBus eventBus = subscriber.eventBus;
                    eventBus.handleSubscriberException(cause, new SubscriberExceptionContext(eventBus, event, subscriberTarget, method));
                    return;
                }
            case 7:
                VastElementView.g((VastElementView) this.target, (String) this.argument);
                return;
            case 8:
                AndroidPlatform.a((AndroidPlatform) this.target, (Consumer) this.argument);
                return;
            case 9:
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) this.target, (Typeface) this.argument);
                return;
            case 10:
                VideoFragment.initSoundObserverLater((VideoFragment) this.target, (Context) this.argument);
                return;
            case 11:
                q6.a((StartCallback) this.target, (StartError) this.argument);
                return;
            case 12:
                // Applies a playback info update once all pending operations are acknowledged.
                com.google.android.exoplayer2.d_2 player = (com.google.android.exoplayer2.d_2) this.target;
                ExoPlayerImplInternal$PlaybackInfoUpdate playbackInfoUpdate = (ExoPlayerImplInternal$PlaybackInfoUpdate) this.argument;
                // Each update acknowledges operationAcks operations, and the counter in G keeps
                // how many are still outstanding. For example, 3 pending minus 2 acknowledged
                // leaves 1, so the state is not passed on yet.
                int pendingOperationAcks = player.G - playbackInfoUpdate.operationAcks;
                player.G = pendingOperationAcks;
                // The discontinuity reason and the play-when-ready reason are stored on the player
                // even while acks remain, so they carry over to the update that brings the counter
                // to zero.
                if (playbackInfoUpdate.positionDiscontinuity) {
                    player.H = playbackInfoUpdate.discontinuityReason;
                    player.I = true;
                }
                if (playbackInfoUpdate.hasPlayWhenReadyChangeReason) {
                    player.J = playbackInfoUpdate.playWhenReadyChangeReason;
                }
                // Only at zero is the timeline examined and the state passed to x. Otherwise run
                // ends with just the counter and reasons updated.
                if (pendingOperationAcks == 0) {
                    Timeline timeline = playbackInfoUpdate.playbackInfo.timeline;
                    // When the timeline goes from non-empty to empty, v0 and w0 are reset to -1
                    // and 0.
                    if (!player.u0.timeline.isEmpty() && timeline.isEmpty()) {
                        player.v0 = -1;
                        player.w0 = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // A non-empty timeline must be a PlaylistTimeline whose child timelines
                        // match the holders in n one to one. checkState guards against a size
                        // mismatch, and each holder then receives the child at the same index.
                        List list = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        Assertions.checkState(list.size() == player.n.size());
                        for (int i = 0; i < list.size(); i++) {
                            ((TimelineHolder) player.n.get(i)).timeline = (Timeline) list.get(i);
                        }
                    }
                    boolean pendingDiscontinuity = player.I;
                    boolean discontinuity = true;
                    // Long.MIN_VALUE + 1 is kept whenever no discontinuity is reported.
                    long discontinuityPositionUs = -9223372036854775807L;
                    if (pendingDiscontinuity) {
                        // A pending discontinuity is dropped when the new state keeps the same
                        // period and starts where u0 already is. For example, an equal periodId
                        // with discontinuityStartPositionUs 5000000 and u0.positionUs 5000000
                        // gives no discontinuity.
                        if (playbackInfoUpdate.playbackInfo.periodId.equals(player.u0.periodId) && playbackInfoUpdate.playbackInfo.discontinuityStartPositionUs == player.u0.positionUs) {
                            discontinuity = false;
                        }
                        if (discontinuity) {
                            // For an empty timeline or an ad period, the start position is used as
                            // it is. Otherwise the period is looked up into the reused object m
                            // and its offset in the window is added: an offset of 2000000 plus a
                            // start of 500000 gives 2500000.
                            if (timeline.isEmpty() || playbackInfoUpdate.playbackInfo.periodId.isAd()) {
                                discontinuityPositionUs = playbackInfoUpdate.playbackInfo.discontinuityStartPositionUs;
                            } else {
                                timeline.getPeriodByUid(playbackInfoUpdate.playbackInfo.periodId.periodUid, player.m);
                                discontinuityPositionUs = player.m.getPositionInWindowUs() + playbackInfoUpdate.playbackInfo.discontinuityStartPositionUs;
                            }
                        }
                    } else {
                        discontinuity = false;
                    }
                    player.I = false;
                    player.x(playbackInfoUpdate.playbackInfo, 1, player.J, discontinuity, player.H, discontinuityPositionUs, -1, false);
                    return;
                }
                return;
            case 13:
                PlayerMessage playerMessage = (PlayerMessage) this.argument;
                ((com.google.android.exoplayer2.f_2) this.target).getClass();
                try {
                    com.google.android.exoplayer2.f_2.b(playerMessage);
                    return;
                } catch (ExoPlaybackException e) {
                    // run cannot throw checked exceptions, so a playback exception is logged under
                    // the ExoPlayerImplInternal tag and rethrown wrapped in a RuntimeException.
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            case 14:
                SimpleBasePlayer.n((SimpleBasePlayer) this.target, (ListenableFuture) this.argument);
                return;
            case 15:
                androidx.mediarouter.media.p_2 clientRecord = (androidx.mediarouter.media.p_2) this.target;
                // The action goes ahead only when removing the String key from l yields a non-null
                // value. An absent key sends nothing.
                if (clientRecord.l.remove((String) this.argument) != null) {
                    MediaRouteProviderDescriptor descriptor = clientRecord.m.a.getMediaRouteProvider().getDescriptor();
                    // If the provider has no descriptor, nothing is sent, even though the key has
                    // already been removed.
                    if (descriptor != null) {
                        // Sends message code 5 with zero integer arguments to b, carrying the
                        // descriptor after conversion by a.
                        MediaRouteProviderService.sendMessage(clientRecord.b, 5, 0, 0, clientRecord.a(descriptor), null);
                        return;
                    }
                    return;
                }
                return;
            case 16:
                ServiceGoogleStrategy.handleActivity((ServiceGoogleStrategy) this.target, (Activity) this.argument);
                return;
            case 17:
                ((f7) this.target).a((ProgressBar) this.argument);
                return;
            case 18:
                ((g6) this.target).a((Context) this.argument);
                return;
            case 19:
                ((ib) this.target).f((String) this.argument);
                return;
            case 20:
                ((p5) this.target).a((Context) this.argument);
                return;
            case 21:
                ((p6.d_2) this.target).a((String) this.argument);
                return;
            case 22:
                ((q2) this.target).a((Context) this.argument);
                return;
            case 23:
                ((com.my.target.t1) this.target).a((Map) this.argument);
                return;
            case 24:
                UnclosedAdDetector.c((UnclosedAdDetector) this.target, (String) this.argument);
                return;
            case 25:
                // Applies a playback info update once all pending operations are acknowledged.
                androidx.media3.exoplayer.c_2 mediaPlayer = (androidx.media3.exoplayer.c_2) this.target;
                androidx.media3.exoplayer.ExoPlayerImplInternal$PlaybackInfoUpdate mediaPlaybackInfoUpdate = (androidx.media3.exoplayer.ExoPlayerImplInternal$PlaybackInfoUpdate) this.argument;
                int mediaPendingOperationAcks = mediaPlayer.I - mediaPlaybackInfoUpdate.operationAcks;
                mediaPlayer.I = mediaPendingOperationAcks;
                if (mediaPlaybackInfoUpdate.positionDiscontinuity) {
                    mediaPlayer.J = mediaPlaybackInfoUpdate.discontinuityReason;
                    mediaPlayer.K = true;
                }
                if (mediaPlaybackInfoUpdate.hasPlayWhenReadyChangeReason) {
                    mediaPlayer.L = mediaPlaybackInfoUpdate.playWhenReadyChangeReason;
                }
                if (mediaPendingOperationAcks == 0) {
                    androidx.media3.common.Timeline mediaTimeline = mediaPlaybackInfoUpdate.playbackInfo.timeline;
                    // When the timeline empties, x0 and y0 are reset to -1 and 0, as v0 and w0 are
                    // in mode 12.
                    if (!mediaPlayer.w0.timeline.isEmpty() && mediaTimeline.isEmpty()) {
                        mediaPlayer.x0 = -1;
                        mediaPlayer.y0 = 0L;
                    }
                    if (!mediaTimeline.isEmpty()) {
                        // The timeline must be a MediaPlaylistTimeline with exactly one child per
                        // holder in n.
                        List mediaTimelines = Arrays.asList(((MediaPlaylistTimeline) mediaTimeline).timelines);
                        androidx.media3.common.util.Assertions.checkState(mediaTimelines.size() == mediaPlayer.n.size());
                        for (int i = 0; i < mediaTimelines.size(); i++) {
                            ((MediaTimelineHolder) mediaPlayer.n.get(i)).timeline = (androidx.media3.common.Timeline) mediaTimelines.get(i);
                        }
                    }
                    boolean mediaPendingDiscontinuity = mediaPlayer.K;
                    boolean mediaDiscontinuity = true;
                    long mediaDiscontinuityPositionUs = -9223372036854775807L;
                    if (mediaPendingDiscontinuity) {
                        if (mediaPlaybackInfoUpdate.playbackInfo.periodId.equals(mediaPlayer.w0.periodId) && mediaPlaybackInfoUpdate.playbackInfo.discontinuityStartPositionUs == mediaPlayer.w0.positionUs) {
                            mediaDiscontinuity = false;
                        }
                        if (mediaDiscontinuity) {
                            if (mediaTimeline.isEmpty() || mediaPlaybackInfoUpdate.playbackInfo.periodId.isAd()) {
                                mediaDiscontinuityPositionUs = mediaPlaybackInfoUpdate.playbackInfo.discontinuityStartPositionUs;
                            } else {
                                mediaTimeline.getPeriodByUid(mediaPlaybackInfoUpdate.playbackInfo.periodId.periodUid, mediaPlayer.m);
                                mediaDiscontinuityPositionUs = mediaPlayer.m.getPositionInWindowUs() + mediaPlaybackInfoUpdate.playbackInfo.discontinuityStartPositionUs;
                            }
                        }
                    } else {
                        mediaDiscontinuity = false;
                    }
                    // K is cleared before z, while L keeps its value from earlier updates.
                    mediaPlayer.K = false;
                    mediaPlayer.z(mediaPlaybackInfoUpdate.playbackInfo, 1, mediaPlayer.L, mediaDiscontinuity, mediaPlayer.J, mediaDiscontinuityPositionUs, -1, false);
                    return;
                }
                return;
            case 26:
                // This mirrors mode 13 for media3 messages: a media3 ExoPlaybackException is
                // logged and rethrown wrapped in the same way.
                androidx.media3.exoplayer.PlayerMessage mediaPlayerMessage = (androidx.media3.exoplayer.PlayerMessage) this.argument;
                ((androidx.media3.exoplayer.e_2) this.target).getClass();
                try {
                    androidx.media3.exoplayer.e_2.b(mediaPlayerMessage);
                    return;
                } catch (androidx.media3.exoplayer.ExoPlaybackException e) {
                    androidx.media3.common.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            case 27:
                AudioRendererEventListener.EventDispatcher.c((AudioRendererEventListener.EventDispatcher) this.target, (String) this.argument);
                return;
            case 28:
                // Here the target is an AudioTrack rather than an object owning the method.
                DefaultAudioSink.a((AudioTrack) this.target, (ConditionVariable) this.argument);
                return;
            default:
                ((TaskCompletionSource) this.target).trySetResult((DataSnapshot) this.argument);
                return;
        }
    }
}
