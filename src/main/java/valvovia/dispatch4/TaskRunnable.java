/*
 * Bundles a target, an int and an object so that one of twenty-three calls across several SDK,
 * player, location and Guava classes runs when run is called. The opCode picks the branch and,
 * with it, the types that target and objArg must have. Each branch casts these fields, so a wrong
 * pairing throws ClassCastException only at run time. Most branches just forward their arguments;
 * opCodes 15 to 17 deliver only under a condition, and 18 settles one input of an aggregate
 * future.
 */
package valvovia.dispatch4;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Pair;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.media3.common.util.ListenerSet;
import androidx.profileinstaller.DeviceProfileWriter;

import com.applovin.impl.l2;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.inmobi.media.y1;
import com.inmobi.media.ya;
import com.ironsource.id;
import com.smaato.sdk.interstitial.view.InterstitialAdDelegate;
import com.yandex.mobile.ads.impl.e40;
import com.yandex.mobile.ads.impl.wr0;
import com.ysocorp.ysonetwork.http.YNHttpClient;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;

import valvovia.exoplayer.LegacyDrmEventForwarder;
import valvovia.location.GnssMeasurementsWrapper;
import valvovia.media.DrmEventForwarder;

import ru.alnera.ads.ad.players.vpaid.webview.VPaidTrackingInterface;

// Runs one of several deferred (target, int, object) calls, chosen by opCode.
public final class TaskRunnable implements Runnable {
    public final int opCode;
    public final Object target;
    /**
     * Passed as the int argument in every branch. In 11 and 12 it is the last argument of
     * onDrmSessionAcquired, and in 18 it is the index of the finished input.
     */
    public final int intArg;
    /**
     * Cast per opCode, for example to String, Activity, Collection, Pair or ListenableFuture. For
     * 15 to 17 it is only compared by reference and never cast.
     */
    public final Object objArg;

    /**
     * Takes the int before the object. The other constructor takes them swapped, and both fill the
     * same fields, so either order gives the same behaviour.
     */
    public TaskRunnable(Object target, int intArg, Object objArg, int opCode) {
        this.opCode = opCode;
        this.target = target;
        this.intArg = intArg;
        this.objArg = objArg;
    }

    public TaskRunnable(Object target, Object objArg, int intArg, int opCode) {
        this.opCode = opCode;
        this.target = target;
        this.objArg = objArg;
        this.intArg = intArg;
    }

    @Override
    public final void run() {
        switch (this.opCode) {
            case 0:
                id.J((id) this.target, this.intArg, (String) this.objArg);
                return;
            case 1:
                YNHttpClient.b((YNHttpClient) this.target, (String) this.objArg, this.intArg);
                return;
            case 2:
                InterstitialAdDelegate.n((InterstitialAdDelegate) this.target, (Activity) this.objArg, this.intArg);
                return;
            case 3:
                ComponentActivity$activityResultRegistry$1.c((ComponentActivity$activityResultRegistry$1) this.target, this.intArg, (ActivityResultContract.SynchronousResult) this.objArg);
                return;
            case 4:
                ComponentActivity$activityResultRegistry$1.b((ComponentActivity$activityResultRegistry$1) this.target, this.intArg, (IntentSender.SendIntentException) this.objArg);
                return;
            case 5:
                // Here and in cases 10 and 19 the target is a CopyOnWriteArraySet rather than an
                // owning object, and it goes straight to a static helper.
                ListenerSet.a((CopyOnWriteArraySet) this.target, this.intArg, (ListenerSet.Event) this.objArg);
                return;
            case 6:
                VPaidTrackingInterface.v((VPaidTrackingInterface) this.target, (String) this.objArg, this.intArg);
                return;
            case 7:
                // objArg reaches DeviceProfileWriter.a uncast, so this branch accepts any object
                // type.
                DeviceProfileWriter.a((DeviceProfileWriter) this.target, this.intArg, this.objArg);
                return;
            case 8:
                MaxAdPlacer.b((MaxAdPlacer) this.target, this.intArg, (Collection) this.objArg);
                return;
            case 9:
                e40.a_2.d((e40.a_2) this.target, (e40) this.objArg, this.intArg);
                return;
            case 10:
                wr0.b((CopyOnWriteArraySet) this.target, this.intArg, (wr0.a_2) this.objArg);
                return;
            // objArg must be a Pair whose first element is a non-null Integer, unboxed as the
            // first argument, and whose second element is an exoplayer2 MediaPeriodId; intArg is
            // passed last.
            case 11:
                ((LegacyDrmEventForwarder) this.target).playlist.drmEventListener.onDrmSessionAcquired(((Integer) ((Pair) this.objArg).first).intValue(), (MediaSource.MediaPeriodId) ((Pair) this.objArg).second, this.intArg);
                return;
            // Same unpacking as case 11, but the second element of the Pair must be the media3
            // MediaPeriodId type.
            case 12:
                ((DrmEventForwarder) this.target).playlist.drmEventListener.onDrmSessionAcquired(((Integer) ((Pair) this.objArg).first).intValue(), (androidx.media3.exoplayer.source.MediaSource.MediaPeriodId) ((Pair) this.objArg).second, this.intArg);
                return;
            case 13:
                // Cases 13 and 14 pass a listener and intArg to a dispatcher's static helper for
                // the media3 and exoplayer2 APIs respectively.
                androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher.c((androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher) this.target, (androidx.media3.exoplayer.drm.DrmSessionEventListener) this.objArg,
                        this.intArg);
                return;
            case 14:
                DrmSessionEventListener.EventDispatcher.d((DrmSessionEventListener.EventDispatcher) this.target, (DrmSessionEventListener) this.objArg, this.intArg);
                return;
            // objArg is compared with == against the wrapper's executor. For example, if the
            // wrapper now holds a different executor, the status value carried in intArg is
            // dropped.
            case 15:
                // Only deliver if the wrapper is still bound to this executor.
                if (((GnssMeasurementsWrapper) this.target).executor == this.objArg) {
                    ((GnssMeasurementsWrapper) this.target).callback.onStatusChanged(this.intArg);
                    return;
                } else {
                    return;
                }
            case 16:
                // Same reference check as case 15: onFirstFix receives intArg only while field c
                // still holds objArg.
                if (((androidx.core.location.e_2) this.target).c == this.objArg) {
                    ((androidx.core.location.e_2) this.target).b.onFirstFix(this.intArg);
                    return;
                } else {
                    return;
                }
            case 17:
                // Same pattern, except that field b is compared and onFirstFix is called on field
                // a.
                if (((androidx.core.location.f_2) this.target).b == this.objArg) {
                    ((androidx.core.location.f_2) this.target).a.onFirstFix(this.intArg);
                    return;
                } else {
                    return;
                }
            case 18:
                // Records the outcome of input number index in an aggregate future once that input
                // has finished.
                ListenableFuture inputFuture = (ListenableFuture) this.objArg;
                int index = this.intArg;
                com.google.common.util.concurrent.v_2 aggregate = (com.google.common.util.concurrent.v_2) this.target;
                try {
                    // A cancelled input clears field f and cancels the whole aggregate with false,
                    // instead of recording a value.
                    if (inputFuture.isCancelled()) {
                        aggregate.f = null;
                        aggregate.cancel(false);
                    } else {
                        try {
                            // Futures.getDone expects a finished future. A failed input arrives
                            // wrapped in ExecutionException, and its cause is passed on; any other
                            // Throwable, such as an IllegalStateException or CancellationException
                            // from getDone, goes to e unchanged.
                            aggregate.b(index, Futures.getDone(inputFuture));
                        } catch (ExecutionException e) {
                            aggregate.e(e.getCause());
                        } catch (Throwable th) {
                            aggregate.e(th);
                        }
                    }
                } finally {
                    // Runs on every path, whether the input was cancelled, succeeded or failed, so
                    // c(null) always follows the handling of an input.
                    aggregate.c(null);
                }
                return;
            case 19:
                // Mirrors case 5 for the exoplayer2 ListenerSet.
                com.google.android.exoplayer2.util.ListenerSet.a((CopyOnWriteArraySet) this.target, this.intArg, (com.google.android.exoplayer2.util.ListenerSet.Event) this.objArg);
                return;
            case 20:
                y1.a((y1) this.target, (ya) this.objArg, this.intArg);
                return;
            case 21:
                l2.G((AppLovinAdRewardListener) this.target, (AppLovinAd) this.objArg, this.intArg);
                return;
            // Any opCode above 21 or below 0 runs this branch, so the target must then be an
            // AppLovinPostbackListener and objArg a String.
            default:
                l2.s((AppLovinPostbackListener) this.target, (String) this.objArg, this.intArg);
                return;
        }
    }
}
