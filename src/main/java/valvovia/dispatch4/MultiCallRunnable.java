/*
 * Defers a call that needs two values: the constructor stores them untyped together with a code,
 * and run() casts them to whatever the chosen case expects. Codes 0 to 20, 24 and 26 hand both
 * values straight to one static method elsewhere; 21 to 23 run a wrapped task under thread
 * settings, future completion or permit handling; 25, 27, 28 and the default work directly on
 * objects from the media packages.
 */
package valvovia.dispatch4;

import android.content.Context;
import android.net.Uri;
import android.os.StrictMode;
import android.widget.ImageView;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ads.AdsLoader;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.metadata.icy.IcyHeaders;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.w2;
import com.applovin.mediation.MaxAd;
import com.ironsource.el;
import com.ironsource.gp;
import com.ironsource.kr;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.mr;
import com.ironsource.oq;
import com.ironsource.ou;
import com.ironsource.ov;
import com.ironsource.qq;
import com.ironsource.qr;
import com.ironsource.rj;
import com.ironsource.ru_2;
import com.ironsource.uj;
import com.ironsource.ul;
import com.ironsource.vu;
import com.ironsource.wu;
import com.ironsource.x5;
import com.ironsource.xr$b;
import com.ironsource.yl;
import com.ironsource.yr;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.rewarded.RewardedAd;
import com.unity3d.mediation.LevelPlayInitListener;
import com.ysocorp.ysonetwork.http.YNHttpClient;

import java.util.concurrent.Callable;
import java.util.concurrent.Semaphore;

import alnera.ru.ctv.ui.dialogs.ExitDialog;
import alnera.ru.ctv.ui.fragments.sidebar.SidebarFragment;
import alnera.ru.ctv.ui.fragments.sidebar.SidebarFragment$setupSearchView$1;

import valvovia.concurrent.BoundedExecutor;
import valvovia.concurrent.ResultFuture;
import valvovia.concurrent.ThreadConfig;
import valvovia.delegates.TypedDelegate;
import valvovia.media.DurationSeekMap;

public final class MultiCallRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * Nothing is validated here; each case later casts first and second to its own types, for
     * instance case 5 expects a ru_2 and a String, so a code paired with the wrong values fails
     * only when run() casts them.
     */
    public MultiCallRunnable(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Dispatch is by exact code; any value above 28, or any negative value, reaches the
        // default branch.
        switch (this.type) {
            case 0:
                oq.c((oq) this.first, (IronSourceError) this.second);
                return;
            case 1:
                oq.b((oq) this.first, (rj) this.second);
                return;
            case 2:
                ou.c((ou) this.first, (TestSuiteActivity) this.second);
                return;
            case 3:
                qq.b((qq) this.first, (IronSourceError) this.second);
                return;
            case 4:
                qq.c((qq) this.first, (RewardedAd) this.second);
                return;
            case 5:
                ru_2.g((ru_2) this.first, (String) this.second);
                return;
            case 6:
                // Cases 6 to 8 put an init listener in first and the payload in second, rather
                // than the object being called on.
                uj.c((InitListener) this.first, (mr) this.second);
                return;
            case 7:
                ul.b((LevelPlayInitListener) this.first, (mr) this.second);
                return;
            case 8:
                ul.e((LevelPlayInitListener) this.first, (el) this.second);
                return;
            case 9:
                vu.j((vu) this.first, (gp[]) this.second);
                return;
            case 10:
                wu.b((wu) this.first, (gp[]) this.second);
                return;
            case 11:
                x5.H((x5) this.first, (ov) this.second);
                return;
            case 12:
                xr$b.b((Context) this.first, (kr) this.second);
                return;
            case 13:
                yl.a((yl) this.first, (String) this.second);
                return;
            case 14:
                yr.i((qr) this.first, (IronSourceError) this.second);
                return;
            case 15:
                SidebarFragment.onExitDialogResult((ExitDialog) this.first, (SidebarFragment) this.second);
                return;
            case 16:
                SidebarFragment$setupSearchView$1.updateSearchIcon((ImageView) this.first, (String) this.second);
                return;
            case 17:
                MediationServiceImpl.b_2.a((MediationServiceImpl.b_2) this.first, (MaxAd) this.second);
                return;
            case 18:
                com.applovin.impl.mediation.b_2.a((com.applovin.impl.mediation.b_2) this.first, (w2) this.second);
                return;
            case 19:
                com.applovin.impl.mediation.c_2.a((com.applovin.impl.mediation.c_2) this.first, (w2) this.second);
                return;
            case 20:
                com.applovin.impl.mediation.g_2.q((com.applovin.impl.mediation.g_2) this.first, (Runnable) this.second);
                return;
            case 21:
                // The settings are applied to the thread that executes run(), before the wrapped
                // task, so the task in second runs with the configured priority and, when one is
                // set, the configured StrictMode policy; neither is restored afterwards, so both
                // stay on that thread for whatever runs on it next.
                ThreadConfig threadConfig = (ThreadConfig) this.first;
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                // A null policy leaves the thread's current StrictMode policy untouched instead of
                // clearing it.
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.second).run();
                return;
            case 22:
                // Runs the Callable on the current thread and completes the ResultFuture held in
                // the delegate: a normal return becomes its value, and any Exception, checked or
                // unchecked, becomes its failure.
                Callable callable = (Callable) this.first;
                TypedDelegate typedDelegate = (TypedDelegate) this.second;
                try {
                    // If call() throws an Error rather than an Exception, neither set nor
                    // setException runs here and the Error propagates out of run().
                    Object result = callable.call();
                    ((ResultFuture) typedDelegate.delegate).set(result);
                } catch (Exception e) {
                    ((ResultFuture) typedDelegate.delegate).setException(e);
                }
                return;
            case 23:
                Runnable runnable = (Runnable) this.second;
                BoundedExecutor executor = (BoundedExecutor) this.first;
                // Runs the task in second under a permit from the executor; the finally block
                // gives the permit back and calls scheduleNext even when the task throws, and the
                // exception then still propagates after both steps.
                Semaphore semaphore = executor.permits;
                try {
                    runnable.run();
                    return;
                } finally {
                    // The release comes before scheduleNext, so a permit is already free by the
                    // time scheduleNext runs.
                    semaphore.release();
                    executor.scheduleNext();
                }
            case 24:
                YNHttpClient.a((YNHttpClient) this.first, (String) this.second);
                return;
            case 25:
                // -9223372036854775807L stands for an unknown duration.
                androidx.media3.exoplayer.source.n_2 source = (androidx.media3.exoplayer.source.n_2) this.first;
                // When ICY headers are present (t is not null), the extracted map is replaced by
                // an unseekable map of unknown duration; otherwise the map from second is used as
                // it is.
                IcyHeaders icyHeaders = source.t;
                SeekMap seekMap = (SeekMap) this.second;
                source.A = icyHeaders == null ? seekMap : new SeekMap.Unseekable(-9223372036854775807L);
                // If the extracted map has no duration but B already holds one, A is wrapped in a
                // DurationSeekMap that also receives the source; B is then reread from whatever A
                // ended up as.
                if (seekMap.getDurationUs() == -9223372036854775807L && source.B != -9223372036854775807L) {
                    source.A = new DurationSeekMap(source, source.A);
                }
                source.B = source.A.getDurationUs();
                // C is true only when H is false and the extracted map reports an unknown
                // duration; for example, such a map with H false gives C true and D 7, while any
                // known duration gives D 1.
                source.C = !source.H && seekMap.getDurationUs() == -9223372036854775807L;
                source.D = source.C ? 7 : 1;
                // The listener in h receives the updated B and C together with the seekability
                // read from the map passed in second, so it runs only after all three fields are
                // set.
                source.h.onSourceInfoRefreshed(source.B, seekMap.isSeekable(), source.C);
                if (!source.x) {
                    source.e();
                    return;
                }
                return;
            case 26:
                MaxFullscreenAdImpl.b_2.b((MaxFullscreenAdImpl.b_2) this.first, (w2) this.second);
                return;
            case 27:
                // j is cleared before b is called with the Uri, so b sees j as false.
                com.google.android.exoplayer2.source.hls.playlist.b_2 playlistTracker = (com.google.android.exoplayer2.source.hls.playlist.b_2) this.first;
                playlistTracker.j = false;
                playlistTracker.b((Uri) this.second);
                return;
            case 28:
                // Reports that an ad period finished preparing: the AdsMediaSource is reached
                // through field b, and the ad group index and the index within that group come
                // from the MediaPeriodId in second.
                androidx.media3.exoplayer.source.ads.a_2 prepareListener = (androidx.media3.exoplayer.source.ads.a_2) this.first;
                androidx.media3.exoplayer.source.ads.AdsMediaSource adsMediaSource = prepareListener.b;
                AdsLoader adsLoader = adsMediaSource.adsLoader;
                MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) this.second;
                adsLoader.handlePrepareComplete(adsMediaSource, mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInAdGroup);
                return;
            default:
                // Every code not matched above, for example 29 or -1, ends here; the
                // AdPlaybackState is passed to c.onAdPlaybackState only while b is false, and is
                // otherwise dropped.
                androidx.media3.exoplayer.source.ads.b_2 eventListener = (androidx.media3.exoplayer.source.ads.b_2) this.first;
                AdPlaybackState adPlaybackState = (AdPlaybackState) this.second;
                if (!eventListener.b) {
                    eventListener.c.onAdPlaybackState(adPlaybackState);
                    return;
                }
                return;
        }
    }
}
