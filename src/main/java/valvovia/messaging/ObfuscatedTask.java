/*
 * Runs one of 29 deferred actions, chosen by the integer type, against a single target object. The
 * caller must pair each type with a target of the class that case casts to; a mismatch throws
 * ClassCastException when run. Any type above 28, or below 0, reaches the default branch. Most
 * cases hand the target to a static method of its own class, and the rest inline short steps.
 */
package valvovia.messaging;

import android.app.Activity;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LiveDataPublisher;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.PublisherLiveData;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.camera.AutoFocusManager;
import com.mopub.mobileads.BaseWebView;
import com.mopub.mobileads.MoPubFullscreen;
import com.mopub.mobileads.MoPubInline;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo;
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;
import com.smaato.sdk.video.vast.model.VastBeaconEvent;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.omsdk.OMInjector;

import alnera.ru.ctv.Others.ChannelByNumberDialog.ChannelByNumberAdapter;
import alnera.ru.ctv.Others.ChannelByNumberDialog.ChannelByNumberDialog;

import nsk.ads.sdk.library.adsmanagment.MainAdsManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub.StubPlayer;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.zenrefen.ZenrefenAdsManager;

import valvovia.callbacks.IndexedConsumer;
import valvovia.focus.FocusHolder;
import valvovia.holder.TaggedHolder;
import valvovia.media.FrameListener;
import valvovia.service.ServiceBinder;
import valvovia.tasks.CountingTask;

import ru.alnera.ads.ad.players.interstitial.InterstitialAdPlayer;

public final class ObfuscatedTask implements Runnable {
    private final Object target;
    private final int type;

    public ObfuscatedTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                IntentTaskSource intentTaskSource = (IntentTaskSource) this.target;
                // Logged when an intent runs past its time limit.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentTaskSource.intent.getAction() + " finishing.");
                // trySetResult leaves an already-completed task unchanged, so a late normal finish
                // and this timeout can both fire without throwing.
                intentTaskSource.completionSource.trySetResult(null);
                break;
            case 1:
                BaseWebView.a((BaseWebView) this.target);
                break;
            case 2:
                MoPubFullscreen.a((MoPubFullscreen) this.target);
                break;
            case 3:
                MoPubInline.a((MoPubInline) this.target);
                break;
            case 4:
                ChannelByNumberAdapter.runScheduled((ChannelByNumberAdapter) this.target);
                break;
            case 5:
                ChannelByNumberDialog.runScheduled((ChannelByNumberDialog) this.target);
                break;
            case 6:
                MainAdsManager.runScheduled((MainAdsManager) this.target);
                break;
            case 7:
                AppBackgroundAwareHandler.c((AppBackgroundAwareHandler) this.target);
                break;
            case 8:
                ViewVisibilityObserver.b((ViewVisibilityObserver) this.target);
                break;
            case 9:
                LiveDataPublisher.LiveDataSubscription.a((LiveDataPublisher.LiveDataSubscription) this.target);
                break;
            case 10:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) this.target);
                break;
            case 11:
                // Here the target is a Throwable, not an object of the called class.
                PublisherLiveData.LiveDataSubscriber.a((Throwable) this.target);
                break;
            case 12:
                InterstitialAdPlayer.showAd((InterstitialAdPlayer) this.target);
                break;
            case 13:
                CountingTask countingTask = (CountingTask) this.target;
                // Counts down once; completes at zero and fails if the count drops below zero
                synchronized (countingTask.lock) {
                    // Once released, runs are ignored. Otherwise each run lowers pendingCount, for
                    // example from 2 to 1 (nothing happens) and then to 0 (complete). A further
                    // run drops it to -1 and fails with IllegalStateException.
                    if (!countingTask.released) {
                        long remaining = countingTask.pendingCount -= 1L;
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                countingTask.fail(new IllegalStateException());
                            } else {
                                countingTask.complete();
                            }
                        }
                    }
                }
                break;
            case 14:
                com.smaato.sdk.video.vast.vastplayer.a_2 vastEventTracker = (com.smaato.sdk.video.vast.vastplayer.a_2) this.target;
                // getClass() throws NullPointerException when the target is null, before any event
                // is sent.
                vastEventTracker.getClass();
                vastEventTracker.c(VastBeaconEvent.SMAATO_VIEWABLE_IMPRESSION);
                // The listener comes from the tracker's field c and is passed on with an
                // IndexedConsumer built with index 22.
                Objects.onNotNull((VastVideoPlayer.EventListener) vastEventTracker.c.get(), new IndexedConsumer(22));
                break;
            case 15:
                BaseAdLoader.a((BaseAdLoader) this.target);
                break;
            case 16:
                ((CameraPreview) ((TaggedHolder) this.target).value).rotationChanged();
                break;
            case 17:
                ((NativeAdViewModel) this.target).launchPrivacyUrl();
                break;
            case 18:
                ActivityCompat.a((Activity) this.target);
                break;
            case 19:
                StubPlayer.runScheduled((StubPlayer) this.target);
                break;
            case 20:
                FrameListener frameListener = (FrameListener) this.target;
                // checkNotNull throws when no player is set, instead of calling through a null.
                Assertions.checkNotNull(frameListener.player).onFirstFrameRendered(frameListener);
                break;
            case 21:
                MaxNativeAdView.c((MaxNativeAdView) this.target);
                break;
            case 22:
                WorkInitializer.b((WorkInitializer) this.target);
                break;
            case 23:
                AutoFocusManager autoFocusManager = ((FocusHolder) this.target).manager;
                // The flag is cleared before the retry is scheduled, so the manager no longer
                // counts itself as focusing.
                autoFocusManager.focusing = false;
                autoFocusManager.autoFocusAgainLater();
                break;
            case 24:
                OMInjector.a((OMInjector) this.target);
                break;
            case 25:
                ServiceBinder serviceBinder = (ServiceBinder) this.target;
                // A second run on the same binder throws here rather than calling unbindService
                // again.
                if (!serviceBinder.bound) {
                    throw new IllegalStateException("bindService must be called before unbind");
                }
                // The flag is cleared before unbinding, so it reads false even if unbindService
                // throws.
                serviceBinder.bound = false;
                serviceBinder.context.unbindService(serviceBinder);
                break;
            case 26:
                ZenrefenAdsManager.runLoadFirstAds((ZenrefenAdsManager) this.target);
                break;
            case 27:
                SphericalGLSurfaceView.a((SphericalGLSurfaceView) this.target);
                break;
            case 28:
                MaxAdPlacer.c((MaxAdPlacer) this.target);
                break;
            default:
                ((GoogleAdvertisingClientInfo) this.target).fetchGAIDandTrackingEnabled();
                break;
        }
    }
}
