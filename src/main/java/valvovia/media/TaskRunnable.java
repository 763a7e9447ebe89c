/*
 * A single Runnable that carries out one of many small deferred actions, chosen by kind, using the
 * two captured objects target and payload, whose types depend on that kind. Most kinds make one
 * call. Some complete a future with either a result or the thrown exception, and some use finally
 * blocks so that a completion or next-task call still happens when the work throws. Kind 1 is the
 * worker loop of a SequentialExecutor: it drains the executor's queue, polling under the queue
 * lock, and keeps the task it is running in payload, which toString reports along with the worker
 * state.
 */
package valvovia.media;

import android.app.Application;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.media2.exoplayer.external.Format;
import androidx.media2.exoplayer.external.source.ads.AdPlaybackState;
import androidx.media2.exoplayer.external.source.ads.AdsMediaSource;
import androidx.media2.exoplayer.external.upstream.DefaultBandwidthMeter;
import androidx.media2.exoplayer.external.util.EventDispatcher;
import androidx.media2.exoplayer.external.video.VideoRendererEventListener;
import androidx.media2.player.MediaPlayer2$EventCallback;
import androidx.work.impl.utils.PreferenceUtils;
import androidx.work.impl.utils.SerialExecutor;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import com.unity3d.scar.adapter.common.signals.ISignalCollectionListener;
import com.unity3d.scar.adapter.common.signals.SignalsResult;

import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.processors.UnicastProcessor;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Level;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

import valvovia.activity.ActivityLifecycleListener;
import valvovia.activity.ActivityRecreator;
import valvovia.concurrent.SequentialExecutor;
import valvovia.livedata.MappedLiveData;
import valvovia.menu.ShowablePopup;
import valvovia.player.ActionHandler;
import valvovia.player.PlayerHolder;
import valvovia.cx.ProcessorHolder;
import valvovia.cx.ProcessorSink;
import valvovia.schedulers.ObserverEntry;
import valvovia.schedulers.ObserverRegistry;
import valvovia.schedulers.TaskDisposable;

import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch in run. Values 0 to 28 have their own case, and any other value takes the
     * SerialExecutor path.
     */
    public final int kind;
    /**
     * Not final, because kind 1 stores the task it is currently running here and clears it
     * afterwards.
     */
    public Object payload;
    public final Object target;

    /**
     * Takes target before payload, while the three-argument constructor takes them the other way
     * round; swapping them changes which object each case casts.
     */
    public TaskRunnable(Object target, Object payload, boolean flag, int i) {
        this.kind = i;
        this.target = target;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // The meter is the target, so callers pass it as the second argument of the
            // three-argument constructor.
            case 0:
                ((DefaultBandwidthMeter) this.target).onConnectivityAction();
                return;
            case 1:
                try {
                    // RuntimeExceptions from tasks are handled inside drainQueue; only Errors
                    // reach the catch below.
                    drainQueue();
                    return;
                } catch (Error error) {
                    // An escaping Error would leave the worker state at 4, and drainQueue returns
                    // at once whenever it finds state 4. The state is therefore set back to 1
                    // under the queue lock before the Error is rethrown.
                    Object executor = this.target;
                    synchronized (((SequentialExecutor) executor).queue) {
                        ((SequentialExecutor) executor).workerState = 1;
                    }
                    throw error;
                }
            case 2:
                ((ProcessorHolder) this.target).processor.onNext(this.payload);
                return;
            case 3:
                ((ProcessorSink) this.target).accept((UnicastProcessor) this.payload);
                return;
            case 4:
                ((MaybeSource) this.target).subscribe((MaybeObserver) this.payload);
                return;
            case 5:
                androidx.media2.exoplayer.external.util.a_2 listenerHolder = (androidx.media2.exoplayer.external.util.a_2) this.payload;
                // Delivery is skipped when the holder's c field is true; otherwise its b field is
                // the listener handed to sendTo.
                if (!listenerHolder.c) {
                    Object listener = listenerHolder.b;
                    ((EventDispatcher.Event) this.target).sendTo(listener);
                    return;
                }
                return;
            case 6:
                ((VideoRendererEventListener.EventDispatcher) this.payload)._lambda$inputFormatChanged$2$VideoRendererEventListener$EventDispatcher((Format) this.target);
                return;
            case 7:
                ((VideoRendererEventListener.EventDispatcher) this.payload)._lambda$renderedFirstFrame$5$VideoRendererEventListener$EventDispatcher((Surface) this.target);
                return;
            case 8:
                ((CrashlyticsCore) this.target).doBackgroundInitialization((SettingsProvider) this.payload);
                return;
            case 9:
                ((ActionHandler) this.payload).dispatch((MediaPlayer2$EventCallback) this.target);
                return;
            case 10:
                ResolvableFuture resolvableFuture = (ResolvableFuture) this.payload;
                try {
                    androidx.media2.player.c_2 player = ((PlayerHolder) this.target).player;
                    // The release steps run only while player.g is set, and they clear it, so a
                    // repeated call just completes the future with null; any Throwable completes
                    // the future exceptionally instead of propagating.
                    if (player.g != null) {
                        player.d.removeCallbacks(player.f);
                        player.g.release();
                        player.g = null;
                        player.k.a();
                        player.l = false;
                    }
                    resolvableFuture.set(null);
                    return;
                } catch (Throwable throwable) {
                    resolvableFuture.setException(throwable);
                    return;
                }
            case 11:
                ResolvableFuture resolvableFuture2 = (ResolvableFuture) this.payload;
                try {
                    // Both the callable's result and any Throwable it throws, Errors included, end
                    // up in the future rather than on the running thread.
                    resolvableFuture2.set(((Callable) this.target).call());
                    return;
                } catch (Throwable throwable) {
                    resolvableFuture2.setException(throwable);
                    return;
                }
            case 12:
                SignalsResult signalsResult = (SignalsResult) this.target;
                Map<String, String> signalsMap = signalsResult.getSignalsMap();
                ISignalCollectionListener iSignalCollectionListener = (ISignalCollectionListener) this.payload;
                // A non-empty map wins even when an error message is set: a map with key k and
                // value v is reported as the JSON text {"k":"v"}. An empty map reports the error
                // if there is one, or an empty string if not.
                if (signalsMap.size() > 0) {
                    iSignalCollectionListener.onSignalsCollected(new JSONObject(signalsMap).toString());
                    return;
                } else if (signalsResult.getErrorMessage() == null) {
                    iSignalCollectionListener.onSignalsCollected("");
                    return;
                } else {
                    iSignalCollectionListener.onSignalsCollectionFailed(signalsResult.getErrorMessage());
                    return;
                }
            case 13:
                ((io.reactivex.internal.operators.single.b_2) this.target).c.onError((Throwable) this.payload);
                return;
            case 14:
                ((io.reactivex.internal.operators.single.b_2) this.target).c.onSuccess(this.payload);
                return;
            case 15:
                ((CancellableContinuation) this.target).resumeUndispatched((CoroutineDispatcher) this.payload, Unit.INSTANCE);
                return;
            case 16:
                SettableFuture settableFuture = (SettableFuture) this.payload;
                try {
                    // The future receives either the last cancel-all time or whatever the read
                    // throws.
                    settableFuture.set(((PreferenceUtils) this.target).getLastCancelAllTimeMillis());
                    return;
                } catch (Throwable throwable) {
                    settableFuture.setException(throwable);
                    return;
                }
            case 17:
                TaskDisposable taskDisposable = (TaskDisposable) this.payload;
                taskDisposable.sequentialDisposable.replace(((ExecutorScheduler) this.target).scheduleDirect(taskDisposable));
                return;
            case 18:
                CompletableObserver completableObserver = (CompletableObserver) this.payload;
                // onComplete runs in finally, so the observer completes even when the runnable
                // throws, and the exception still propagates afterwards.
                try {
                    ((Runnable) this.target).run();
                    return;
                } finally {
                    completableObserver.onComplete();
                }
            case 19:
                ((ObserverEntry) this.payload).disposed = true;
                ((ObserverRegistry) this.target).entries.remove((ObserverEntry) this.payload);
                return;
            case 20:
                ((ActivityLifecycleListener) this.payload).activity = this.target;
                return;
            case 21:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((ActivityLifecycleListener) this.target);
                return;
            case 22:
                try {
                    // Prefers the stop method that takes a reason string when it was found, and
                    // otherwise falls back to the one without it. In both calls payload is the
                    // receiver and target is the first argument.
                    Method method = ActivityRecreator.performStopActivityWithReason;
                    Object argument = this.target;
                    Object receiver = this.payload;
                    if (method != null) {
                        method.invoke(receiver, argument, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreator.performStopActivity.invoke(receiver, argument, Boolean.FALSE);
                    }
                    return;
                } catch (RuntimeException runtimeException) {
                    // Only the failure to stop the activity is passed on.
                    if (runtimeException.getClass() == RuntimeException.class && runtimeException.getMessage() != null && runtimeException.getMessage().startsWith("Unable to stop")) {
                        throw runtimeException;
                    }
                    // Every other RuntimeException is dropped silently, including subclasses whose
                    // message starts with "Unable to stop", because the class is compared exactly.
                    return;
                } catch (Throwable throwable) {
                    // Other throwables, such as those raised by the reflective invocation, are
                    // logged, not rethrown.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", throwable);
                    return;
                }
            case 23:
                androidx.appcompat.widget.g_2 presenter = (androidx.appcompat.widget.g_2) this.target;
                // changeMenuMode is called only when e(presenter) is non-null. The popup is then
                // tried only when g(presenter) is a View with a window token.
                if (androidx.appcompat.widget.g_2.e(presenter) != null) {
                    androidx.appcompat.widget.g_2.f(presenter).changeMenuMode();
                }
                View view = (View) androidx.appcompat.widget.g_2.g(presenter);
                if (view != null && view.getWindowToken() != null) {
                    ShowablePopup showablePopup = (ShowablePopup) this.payload;
                    if (showablePopup.tryShow()) {
                        presenter.l = showablePopup;
                    }
                }
                // n is cleared whether or not the popup was shown, while l is set only when
                // tryShow succeeds.
                presenter.n = null;
                return;
            case 24:
                // Always throws, with payload as the message and target as the cause, so whichever
                // thread runs this task fails with it.
                throw new RuntimeException((String) this.payload, (Throwable) this.target);
            case 25:
                ((AdsMediaSource) this.payload)._lambda$prepareSourceInternal$0$AdsMediaSource((androidx.media2.exoplayer.external.source.ads.b_2) this.target);
                return;
            case 26:
                androidx.media2.exoplayer.external.source.ads.a_2 prepareErrorHolder = (androidx.media2.exoplayer.external.source.ads.a_2) this.payload;
                prepareErrorHolder.d.adsLoader.handlePrepareError(prepareErrorHolder.b, prepareErrorHolder.c, (IOException) this.target);
                return;
            case 27:
                androidx.media2.exoplayer.external.source.ads.b_2 adPlaybackHolder = (androidx.media2.exoplayer.external.source.ads.b_2) this.payload;
                AdPlaybackState adPlaybackState = (AdPlaybackState) this.target;
                // The playback state is dropped when the holder's b field is true.
                if (!adPlaybackHolder.b) {
                    adPlaybackHolder.c.onAdPlaybackState(adPlaybackState);
                    return;
                }
                return;
            case 28:
                // Mapping, comparing and storing all happen under the lock, so concurrent updates
                // cannot interleave between reading value and writing it.
                synchronized (((MappedLiveData) this.target).lock) {
                    Object mapped = ((MappedLiveData) this.target).mapper.apply(this.payload);
                    MappedLiveData mappedLiveData = (MappedLiveData) this.target;
                    Object current = mappedLiveData.value;
                    // Posts only on change, using equals on the current value: null to x posts x,
                    // x to x posts nothing, x to null stores and posts null, and null to null
                    // posts nothing.
                    if (current == null && mapped != null) {
                        mappedLiveData.value = mapped;
                        mappedLiveData.liveData.postValue(mapped);
                    } else if (current != null && !current.equals(mapped)) {
                        ((MappedLiveData) this.target).value = mapped;
                        ((MappedLiveData) this.target).liveData.postValue(mapped);
                    }
                }
                return;
            default:
                // scheduleNext runs in finally, so the serial executor moves on to its next task
                // even when this one throws.
                SerialExecutor serialExecutor = (SerialExecutor) this.payload;
                try {
                    ((Runnable) this.target).run();
                    return;
                } finally {
                    serialExecutor.scheduleNext();
                }
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.kind) {
            case 1:
                // A task in progress is shown as running. Otherwise the worker state is named: 1
                // IDLE, 2 QUEUING, 3 QUEUED, 4 RUNNING, and any other value null.
                Runnable running = (Runnable) this.payload;
                if (running != null) {
                    return "SequentialExecutorWorker{running=" + running + "}";
                }
                int state = ((SequentialExecutor) this.target).workerState;
                String stateName = state != 1 ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE";
                return "SequentialExecutorWorker{state=" + stateName + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Builds the kind 1 worker. payload starts null and holds a task only while drainQueue is
     * running it.
     */
    public TaskRunnable(SequentialExecutor sequentialExecutor) {
        this.kind = 1;
        this.target = sequentialExecutor;
    }

    public TaskRunnable(Object payload, Object target, int i) {
        this.kind = i;
        this.payload = payload;
        this.target = target;
    }

    // Runs queued tasks until the queue is empty; worker state 1 is idle and 4 is running.
    public void drainQueue() {
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                synchronized (((SequentialExecutor) this.target).queue) {
                    // Only the first pass claims the worker. If the state is already 4, this call
                    // returns without running anything; otherwise it counts the run and sets state
                    // 4.
                    if (!started) {
                        SequentialExecutor executor = (SequentialExecutor) this.target;
                        if (executor.workerState == 4) {
                            return;
                        }
                        executor.workerRunCount += 1L;
                        executor.workerState = 4;
                        started = true;
                    }
                    // Each poll happens under the queue lock. An empty queue sets the state back
                    // to 1 before returning, so a later drainQueue call is not turned away by
                    // state 4.
                    this.payload = (Runnable) ((SequentialExecutor) this.target).queue.poll();
                    if (this.payload == null) {
                        ((SequentialExecutor) this.target).workerState = 1;
                        return;
                    }
                }
                // Clears the interrupt flag before each task so one task's interrupt does not
                // carry into the next; the flag is restored in the outer finally if any interrupt
                // was seen.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    // A RuntimeException from one task is logged and the loop goes on; Errors
                    // escape to the handler in run.
                    SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) this.payload, e);
                } finally {
                    // Clearing payload keeps toString from showing a finished task as running.
                    this.payload = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
