/*
 * Packs a call target and two arguments into a Runnable, so the call can be posted and executed
 * later. The mode, fixed at construction, picks which of thirty call shapes run performs, casting
 * target and both arguments to the types that call needs. Cases 0 to 28 are explicit, and any
 * other mode value, negative ones included, runs the last branch. A mismatch between mode and the
 * stored objects' types surfaces as a ClassCastException only when run executes, not when the
 * object is built.
 */
package valvovia.dispatch2;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.impl.c3;
import com.chartboost.sdk.impl.h7;
import com.chartboost.sdk.impl.i7;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.collect.ImmutableList;
import com.my.target.ab;
import com.my.target.common.MyTargetConfig;
import com.my.target.g6;
import com.my.target.h8;
import com.my.target.ib;
import com.my.target.l3;
import com.my.target.nativeads.banners.NativeBanner;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.my.target.r7;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.yandex.mobile.ads.impl.do0;
import com.yandex.mobile.ads.impl.fh2;
import com.yandex.mobile.ads.impl.gc0;
import com.yandex.mobile.ads.impl.hm0;
import com.yandex.mobile.ads.impl.hw0;
import com.yandex.mobile.ads.impl.kh2;
import com.yandex.mobile.ads.impl.lx0;
import com.yandex.mobile.ads.impl.nf2;
import com.yandex.mobile.ads.impl.o01;
import com.yandex.mobile.ads.impl.pc2;
import com.yandex.mobile.ads.impl.qy;
import com.yandex.mobile.ads.impl.sw0;
import com.yandex.mobile.ads.impl.uh;
import com.yandex.mobile.ads.impl.yf0;
import com.yandex.mobile.ads.impl.zf0;
import com.yandex.mobile.ads.impl.zs;

import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig;
import io.appmetrica.analytics.impl.D0;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.util.HashSet;

import alnera.ru.ctv.VideoPlayer.CropWebView;
import alnera.ru.ctv.VideoPlayer.VideoWebView;

import valvovia.exosource.DrmEventRelay;
import valvovia.media3source.Media3DrmEventRelay;
import valvovia.media3source.QueueInfoRelay;

public final class DeferredCall implements Runnable {
    public final int mode;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    /**
     * Parameters arrive as target, first argument, mode, second argument, so the mode is third in
     * the list, not first.
     */
    public DeferredCall(Object obj, Object obj2, int i, Object obj3) {
        this.mode = i;
        this.target = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            // Cases 0 through 6 pass the target as the first parameter of a static helper rather
            // than calling a method on it.
            case 0:
                hm0.b((HashSet) this.target, (do0) this.arg1, (pc2) this.arg2);
                return;
            case 1:
                lx0.b((lx0) this.target, (kh2) this.arg1, (fh2) this.arg2);
                return;
            case 2:
                nf2.a_2.i((nf2.a_2) this.target, (gc0) this.arg1, (qy) this.arg2);
                return;
            case 3:
                o01.b((o01) this.target, (String) this.arg1, (Throwable) this.arg2);
                return;
            case 4:
                sw0.a_2.a((sw0.a_2) this.target, (sw0) this.arg1, (hw0) this.arg2);
                return;
            case 5:
                uh.a_2.e((uh.a_2) this.target, (gc0) this.arg1, (qy) this.arg2);
                return;
            case 6:
                yf0.b((yf0) this.target, (zs) this.arg1, (zf0) this.arg2);
                return;
            case 7:
                // Here target must be the View, and the two arguments are the crop view and the
                // video web view, all handed to the static updateCropView.
                VideoWebView.updateCropView((View) this.target, (CropWebView) this.arg1, (VideoWebView) this.arg2);
                return;
            case 8:
                com.chartboost.sdk.impl.b_2.a((AdCallback) this.target, (Ad) this.arg1, (String) this.arg2);
                return;
            case 9:
                c3.a((c3) this.target, (h7) this.arg1, (i7) this.arg2);
                return;
            case 10:
                com.chartboost.sdk.impl.y_2.a((com.chartboost.sdk.internal.Model.a_2) this.target, (com.chartboost.sdk.impl.y_2) this.arg1, (com.chartboost.sdk.impl.o0) this.arg2);
                return;
            // The list builder is built only when run executes, so entries added to it after
            // construction but before run still reach the queue info.
            case 11:
                ((com.google.android.exoplayer2.h_2) this.target).c.updateMediaPeriodQueueInfo(((ImmutableList.Builder) this.arg1).build(), (MediaSource.MediaPeriodId) this.arg2);
                return;
            // arg1 is a Pair holding an Integer and a media period id; it is unpacked here so the
            // owner's DRM listener receives both, plus the exception in arg2.
            case 12:
                ((DrmEventRelay) this.target).owner.drmListener.onDrmSessionManagerError(((Integer) ((Pair) this.arg1).first).intValue(), (MediaSource.MediaPeriodId) ((Pair) this.arg1).second, (Exception) this.arg2);
                return;
            // Cases 13 through 22 call into myTarget classes, mostly with a Context last; cases 16
            // and 17 use the same static name overloaded on banner type, with target being a
            // String.
            case 13:
                ((ab) this.target).a((String) this.arg1, (Context) this.arg2);
                return;
            case 14:
                ((com.my.target.c3) this.target).c((g6) this.arg1, (Context) this.arg2);
                return;
            case 15:
                ((h8) this.target).a((r7) this.arg1, (Context) this.arg2);
                return;
            case 16:
                com.my.target.i7.a((String) this.target, (NativePromoBanner) this.arg1, (Context) this.arg2);
                return;
            case 17:
                com.my.target.i7.a((String) this.target, (NativeBanner) this.arg1, (Context) this.arg2);
                return;
            case 18:
                ((ib) this.target).a((Context) this.arg1, (com.my.target.h0) this.arg2);
                return;
            case 19:
                ((com.my.target.l_2) this.target).a((com.my.target.t_2) this.arg1, (com.my.target.m_2) this.arg2);
                return;
            case 20:
                ((com.my.target.l_2) this.target).b((g6) this.arg1, (Context) this.arg2);
                return;
            case 21:
                l3.c((l3) this.target, (g6) this.arg1, (Context) this.arg2);
                return;
            case 22:
                ((com.my.target.y1) this.target).c((MyTargetConfig) this.arg1, (Context) this.arg2);
                return;
            // Same as case 11 but with media3 types, building the list at run time.
            case 23:
                ((QueueInfoRelay) this.target).collector.updateMediaPeriodQueueInfo(((ImmutableList.Builder) this.arg1).build(), (androidx.media3.exoplayer.source.MediaSource.MediaPeriodId) this.arg2);
                return;
            // Same as case 12 but with media3 types for the media period id.
            case 24:
                ((Media3DrmEventRelay) this.target).owner.drmListener.onDrmSessionManagerError(((Integer) ((Pair) this.arg1).first).intValue(), (androidx.media3.exoplayer.source.MediaSource.MediaPeriodId) ((Pair) this.arg1).second, (Exception) this.arg2);
                return;
            case 25:
                AudioRendererEventListener.EventDispatcher.d((AudioRendererEventListener.EventDispatcher) this.target, (Format) this.arg1, (DecoderReuseEvaluation) this.arg2);
                return;
            case 26:
                // The order differs here: the listener stored in arg1 goes first and the
                // notifications object in target second.
                RewardedAdEventListenerNotifications.m((EventListener) this.arg1, (RewardedAdEventListenerNotifications) this.target, (Throwable) this.arg2);
                return;
            case 27:
                D0.a((D0) this.target, (PluginErrorDetails) this.arg1, (String) this.arg2);
                return;
            // Case 28 calls an instance method on the target; the default below uses a static
            // helper with the target as its first parameter.
            case 28:
                ((io.appmetrica.analytics.impl.m1) this.target).b((Context) this.arg1, (AppMetricaConfig) this.arg2);
                return;
            default:
                io.appmetrica.analytics.impl.w0.a((io.appmetrica.analytics.impl.w0) this.target, (Context) this.arg1, (AppMetricaLibraryAdapterConfig) this.arg2);
                return;
        }
    }
}
