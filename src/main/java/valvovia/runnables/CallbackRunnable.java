/*
 * Holds a deferred call as a Runnable. The creator stores a target, one argument and an integer
 * id, and run() switches on the id to pass both objects to one static helper. The id also decides
 * how target and argument are cast, so a mismatched pair fails with ClassCastException only when
 * run() executes, not when the object is built. Ids 0 to 28 each select their own helper. Any
 * other value, negatives included, falls to the SphericalGLSurfaceView case.
 */
package valvovia.runnables;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.SensorEventListener;
import android.view.View;
import android.webkit.WebView;

import com.applovin.impl.b5;
import com.applovin.impl.b8;
import com.applovin.impl.c0;
import com.applovin.impl.d3;
import com.applovin.impl.d7;
import com.applovin.impl.e0;
import com.applovin.impl.f3;
import com.applovin.impl.h2;
import com.applovin.impl.j4;
import com.applovin.impl.l2;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.p1;
import com.applovin.impl.q0;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.impl.t1;
import com.applovin.impl.v3;
import com.applovin.impl.w7;
import com.applovin.impl.x5;
import com.applovin.impl.y5;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.smaato.sdk.core.linkhandler.IntentLauncher;
import com.smaato.sdk.core.linkhandler.LinkHandler;

import java.lang.ref.WeakReference;
import java.util.List;

import alnera.ru.ctv.ui.fragments.epg.EpgChannelsFragment;

import tv.alnera.hbb.player.PageCallbackEnum;
import tv.alnera.hbb.ui.TvisPlayerFragment;

// Runs one of several deferred callbacks, chosen by id, on a target with one argument.
public final class CallbackRunnable implements Runnable {
    /**
     * Fixed selector. Values 0 to 28 name specific calls, and any other value reaches the default
     * branch.
     */
    public final int id;
    /**
     * Passed first to the chosen helper. For ids 15 to 20 it is a listener and for id 9 a Context,
     * not an instance of the helper's class.
     */
    public final Object target;
    /**
     * Passed second. Its required type also depends on id, for example String, Context, WebView,
     * WeakReference or an ad object.
     */
    public final Object argument;

    /**
     * The parameter order (target, argument, id) differs from the field order, so callers put the
     * id last.
     */
    public CallbackRunnable(Object target, Object argument, int id) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                IntentLauncher.a((IntentLauncher) this.target, (Intent) this.argument);
                return;
            case 1:
                LinkHandler.a((LinkHandler) this.target, (List) this.argument);
                return;
            case 2:
                EpgChannelsFragment.applyDialogWidth((EpgChannelsFragment) this.target, (Context) this.argument);
                return;
            case 3:
                // Ids 3 and 4 both act on a TvisPlayerFragment: id 3 carries a PageCallbackEnum
                // and id 4 a String.
                TvisPlayerFragment.handlePageCallback((TvisPlayerFragment) this.target, (PageCallbackEnum) this.argument);
                return;
            case 4:
                TvisPlayerFragment.handlePageMessage((TvisPlayerFragment) this.target, (String) this.argument);
                return;
            case 5:
                b5.e((b5) this.target, (d3) this.argument);
                return;
            case 6:
                b8.a((b8) this.target, (WebView) this.argument);
                return;
            case 7:
                b8.c((b8) this.target, (String) this.argument);
                return;
            case 8:
                c0.a((c0) this.target, (SensorEventListener) this.argument);
                return;
            case 9:
                // Id 9 is the case whose target is a plain Context rather than an instance of the
                // helper's class.
                d7.c((Context) this.target, (String) this.argument);
                return;
            case 10:
                e0.k((e0) this.target, (View) this.argument);
                return;
            case 11:
                f3.b((f3) this.target, (Context) this.argument);
                return;
            case 12:
                h2.e((h2) this.target, (AppLovinAd) this.argument);
                return;
            case 13:
                h2.a((h2) this.target, (Context) this.argument);
                return;
            case 14:
                // The argument must be the nested j4.b_2 type. The local variable only holds it
                // until the cast.
                Object payload = this.argument;
                j4.c((j4) this.target, (j4.b_2) payload);
                return;
            case 15:
                // Ids 15 to 20 each pair one listener type with its event data and pass both to a
                // static method of l2.
                l2.k((AppLovinPostbackListener) this.target, (String) this.argument);
                return;
            case 16:
                l2.u((AppLovinNativeAdLoadListener) this.target, (AppLovinError) this.argument);
                return;
            case 17:
                l2.j((AppLovinAdClickListener) this.target, (AppLovinAd) this.argument);
                return;
            case 18:
                l2.f((AppLovinAdVideoPlaybackListener) this.target, (AppLovinAd) this.argument);
                return;
            case 19:
                l2.D((AppLovinAdDisplayListener) this.target, (String) this.argument);
                return;
            case 20:
                l2.n((AppLovinNativeAdEventListener) this.target, (AppLovinNativeAd) this.argument);
                return;
            case 21:
                p1.a((p1) this.target, (String) this.argument);
                return;
            case 22:
                q0.a((q0) this.target, (Activity) this.argument);
                return;
            case 23:
                t1.D((t1) this.target, (String) this.argument);
                return;
            case 24:
                v3.a((v3) this.target, (WebView) this.argument);
                return;
            case 25:
                v3.f((v3) this.target, (String) this.argument);
                return;
            case 26:
                // The WeakReference itself is passed on. It is not dereferenced here.
                w7.a((w7) this.target, (WeakReference) this.argument);
                return;
            case 27:
                // The argument is declared as MaxError but cast down to MaxErrorImpl, so any other
                // MaxError implementation throws here. Id 28 has the same requirement.
                x5.m((x5) this.target, (MaxErrorImpl) ((MaxError) this.argument));
                return;
            case 28:
                y5.e((y5) this.target, (MaxErrorImpl) ((MaxError) this.argument));
                return;
            default:
                // Handles id 29 and every id outside 0 to 28. An unexpected id therefore does not
                // fail in the switch but in the casts to SphericalGLSurfaceView and
                // SurfaceTexture.
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) this.target, (SurfaceTexture) this.argument);
                return;
        }
    }
}
