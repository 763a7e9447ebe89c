/*
 * Defers a two-object call, later forwarding the receiver and argument to one of thirty branches
 * chosen by type. The branches cover VAST results, ad views, EPG binding, media3 downloads,
 * Firebase component wiring and com.ironsource ad events. Each branch casts both fields to the
 * classes it expects, so the type given to the constructor must match the objects given with it. A
 * mismatch only appears as a ClassCastException when run() executes. Most branches call a static
 * method with the receiver first; a few call an instance method directly.
 */
package valvovia.tasks;

import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.offline.d_2;

import com.applovin.sdk.AppLovinAd;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Provider;
import com.ironsource.bj;
import com.ironsource.c7;
import com.ironsource.dj;
import com.ironsource.dl;
import com.ironsource.e7;
import com.ironsource.fj;
import com.ironsource.gl;
import com.ironsource.hu;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.mq;
import com.ironsource.ol;
import com.ironsource.ql;
import com.ironsource.rj;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdSize;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;
import com.unity3d.mediation.rewarded.LevelPlayReward;

import java.io.IOException;
import java.util.Map;

import alnera.ru.common.models.epg.EpgData;
import alnera.ru.ctv.Billing.ui.EmailTransferSubscriptionFragment;
import alnera.ru.ctv.ui.fragments.epg.views.epg.EpgViewHolder;

import valvovia.callbacks.ComponentFactory;
import valvovia.callbacks.LazyProvider;

import tv.alnera.hbb.vast.VastScanner;
import tv.alnera.lime_vast.data.VastResult;

/** Runs one of several two-argument callbacks, selected by {@code type}. */
public final class DispatchRunnable implements Runnable {
    /**
     * Any value outside 0 to 28 reaches the default, which treats the receiver as ol and the
     * argument as a LevelPlayAdError.
     */
    public final int type;
    public final Object receiver;
    public final Object argument;

    /**
     * The receiver comes first and the type last. For example, new DispatchRunnable(scanner,
     * result, 0) delivers the VastResult to that VastScanner.
     */
    public DispatchRunnable(Object obj, Object obj2, int i) {
        this.type = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                VastScanner.deliverResult((VastScanner) this.receiver, (VastResult) this.argument);
                break;
            case 1:
                com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2) this.receiver, (MotionEvent) this.argument);
                break;
            case 2:
                com.applovin.impl.adview.a_2.t((com.applovin.impl.adview.a_2) this.receiver, (WebView) this.argument);
                break;
            case 3:
                com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2) this.receiver, (AppLovinAd) this.argument);
                break;
            // The argument must be a boxed Long; a null throws NullPointerException on unboxing.
            // The fragment receives one less than the stored value, so a stored 30 is passed to
            // unBlockTimer as 29.
            case 4:
                ((EmailTransferSubscriptionFragment) this.receiver).unBlockTimer(((Long) this.argument).longValue() - 1);
                break;
            case 5:
                // The receiver is the view holder, and the argument is the EpgData it binds.
                EpgViewHolder.bindEpg((EpgViewHolder) this.receiver, (EpgData) this.argument);
                break;
            case 6:
                DownloadHelper.c((DownloadHelper) this.receiver, (IOException) this.argument);
                break;
            case 7:
                DownloadHelper.e((DownloadHelper) this.receiver, (DownloadHelper.Callback) this.argument);
                break;
            // The roles are swapped here: the argument is the DownloadService, and the receiver
            // supplies the downloads through getCurrentDownloads(). That list is read when run()
            // executes, not when the runnable was created.
            case 8:
                ((DownloadService) this.argument).notifyDownloads(((d_2) this.receiver).b.getCurrentDownloads());
                break;
            // Types 9 and 10 both hand a Provider to ComponentRuntime, with a LazyProvider or a
            // ComponentFactory as the receiver respectively.
            case 9:
                ComponentRuntime.b((LazyProvider) this.receiver, (Provider) this.argument);
                break;
            case 10:
                ComponentRuntime.d((ComponentFactory) this.receiver, (Provider) this.argument);
                break;
            // The receiver is a map entry whose key is the EventHandler. The entry's value is not
            // read, and the Event argument goes to that handler.
            case 11:
                ((EventHandler) ((Map.Entry) this.receiver).getKey()).handle((Event) this.argument);
                break;
            // From here through the default, every branch forwards to a com.ironsource static
            // method. Several classes appear more than once (dl four times, ol three times, and
            // dj, e7 and fj twice each), and the argument class tells their calls apart.
            case 12:
                bj.i((bj) this.receiver, (IronSourceError) this.argument);
                break;
            case 13:
                c7.c((c7) this.receiver, (IronSourceError) this.argument);
                break;
            case 14:
                dj.b((dj) this.receiver, (rj) this.argument);
                break;
            case 15:
                dj.c((dj) this.receiver, (IronSourceError) this.argument);
                break;
            case 16:
                dl.h((dl) this.receiver, (String) this.argument);
                break;
            case 17:
                dl.k((dl) this.receiver, (LevelPlayAdSize) this.argument);
                break;
            case 18:
                dl.j((dl) this.receiver, (LevelPlayAdError) this.argument);
                break;
            case 19:
                dl.q((dl) this.receiver, (LevelPlayBannerAdViewListener) this.argument);
                break;
            case 20:
                e7.c((e7) this.receiver, (BannerAdView) this.argument);
                break;
            case 21:
                e7.b((e7) this.receiver, (IronSourceError) this.argument);
                break;
            case 22:
                fj.c((fj) this.receiver, (InterstitialAd) this.argument);
                break;
            case 23:
                fj.b((fj) this.receiver, (IronSourceError) this.argument);
                break;
            case 24:
                gl.c((gl) this.receiver, (LevelPlayReward) this.argument);
                break;
            case 25:
                // hu.c takes a TestSuiteActivity as its receiver, not an hu instance.
                hu.c((TestSuiteActivity) this.receiver, (LevelPlayBannerAdView) this.argument);
                break;
            case 26:
                mq.i((mq) this.receiver, (IronSourceError) this.argument);
                break;
            case 27:
                ol.e((ol) this.receiver, (ql) this.argument);
                break;
            case 28:
                ol.j((ol) this.receiver, (String) this.argument);
                break;
            default:
                ol.k((ol) this.receiver, (LevelPlayAdError) this.argument);
                break;
        }
    }

}
