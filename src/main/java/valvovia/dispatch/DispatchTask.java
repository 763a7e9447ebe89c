/*
 * Packs up to three arguments and an int into one Runnable, so many unrelated deferred calls
 * across ad, fragment, media, messaging and config libraries can share a single class. run()
 * switches on kind, casts first, second and third to the types that kind's target expects, and
 * makes one call, mostly to a static helper. Kinds 2, 3, 10, 12, 18 and 20 work through fields or
 * methods of the first argument instead. No type check happens before casting, so each caller must
 * pair its kind with arguments of the matching types.
 */
package valvovia.dispatch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.InputEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.DefaultSpecialEffectsController$startAnimations$3;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.applovin.impl.sdk.m_2;
import com.applovin.impl.sdk.q_2;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.AdAdapter;
import com.mopub.mobileads.MoPubRewardedAdManager;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.nativead.repository.NativeAdRepository;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.AssetDownloader;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;
import com.vungle.ads.internal.network.TpatSender;
import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.LogEntry;
import com.yandex.mobile.ads.impl.at;
import com.yandex.mobile.ads.impl.bk;
import com.yandex.mobile.ads.impl.c11;
import com.yandex.mobile.ads.impl.e40;
import com.yandex.mobile.ads.impl.h02;
import com.yandex.mobile.ads.impl.i82;
import com.yandex.mobile.ads.impl.v7;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import nsk.ads.sdk.NskAds;
import nsk.ads.sdk.interfaces.NskAdsExtendedListener;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;

import valvovia.callbacks.CallbackConsumer;
import valvovia.events.AdsEventNotifier;
import valvovia.transport.Transport;
import valvovia.transport.TransportConnector;
import valvovia.transport.TransportSender;
import valvovia.vast.VastUrlLoader;

import okhttp3.OkHttpClient;
import okhttp3.Request;

// kind selects the action run on the stored arguments
@SuppressWarnings("unchecked")
public final class DispatchTask implements Runnable {

    /**
     * Held as Object and cast only in run, so a wrong type shows up as a ClassCastException when
     * the task runs, not when it is built.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Chooses the branch of run; the 29 values from 0 to 28 have named cases.
     */
    public final int kind;

    /**
     * kind is the third parameter, between second and third. For example, new DispatchTask(sender,
     * bytes, 3, urls) stores urls in third and runs case 3.
     */
    public DispatchTask(Object first, Object second, int kind, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Casting to Long lets a null second through as null; third is passed as an
                // untyped Object.
                m_2.b((m_2) first, (Long) second, third);
                break;
            }
            case 1: {
                q_2.d((q_2) first, (List) second, (InputEvent) third);
                break;
            }
            // Calls onTransportReady on the connector's listener field directly, with second as
            // the String and third as the Transport.
            case 2: {
                ((TransportConnector) first).listener.onTransportReady((String) second, (Transport) third);
                break;
            }
            case 3: {
                // Case 3 writes the payload to the sender's output stream and deals with any
                // failure here, so it does not escape run.
                final TransportSender connection = (TransportSender) first;
                final byte[] payload = (byte[]) second;
                final List urls = (List) third;
                // The catch takes any Exception, unchecked ones included, but not Errors.
                try {
                    connection.output.write(payload);
                } catch (Exception e) {
                    // The failure goes to the owner's listener, with the URL list and the
                    // exception, only while the owner is not closed; after close the exception is
                    // dropped.
                    if (!connection.owner.closed) {
                        connection.owner.listener.onSendingFailed(urls, e);
                    }
                }
                break;
            }
            case 4: {
                Utils.e((Callable) first, (Executor) second, (TaskCompletionSource) third);
                break;
            }
            case 5: {
                DefaultSpecialEffectsController.c((List) first, (SpecialEffectsController.Operation) second, (DefaultSpecialEffectsController) third);
                break;
            }
            case 6: {
                DefaultSpecialEffectsController.i((FragmentTransitionImpl) first, (View) second, (Rect) third);
                break;
            }
            case 7: {
                DefaultSpecialEffectsController$startAnimations$3.a((DefaultSpecialEffectsController) first, (View) second, (androidx.fragment.app.c_2) third);
                break;
            }
            case 8: {
                // EventListenerNotifications.b takes second before first, so callers must store
                // the notifications object in first and the listener in second.
                EventListenerNotifications.b((EventListener) second, (EventListenerNotifications) first, (Throwable) third);
                break;
            }
            case 9: {
                AnalyticsClient.c((Sdk.SDKError.Reason) first, (String) second, (LogEntry) third);
                break;
            }
            // Looks up the listener for the notifier's ads value and casts it to
            // NskAdsExtendedListener. A listener that does not implement it throws
            // ClassCastException, and a null one throws NullPointerException at onEvent.
            case 10: {
                ((NskAdsExtendedListener)NskAds.getListener(((AdsEventNotifier) first).ads)).onEvent((TrackerEnum) second, (String) third);
                break;
            }
            case 11: {
                VastEventTracker.c((VastEventTracker) first, (Tracking) second, (PlayerState) third);
                break;
            }
            // first must be an http.RequestRunner; the OkHttp client and request go to its execute
            // method.
            case 12: {
                ((http.RequestRunner) first).execute((okhttp3.OkHttpClient) second, (Request) third);
                break;
            }
            case 13: {
                // Fully qualified because these b_2 and d_2 are the network-package classes, not
                // the same-named classes in other packages that the other tasks use.
                com.applovin.impl.sdk.network.b_2.e((com.applovin.impl.sdk.network.b_2) first, (com.applovin.impl.sdk.network.d_2) second, (AppLovinPostbackListener) third);
                break;
            }
            case 14: {
                EnhancedIntentService.a((EnhancedIntentService) first, (Intent) second, (TaskCompletionSource) third);
                break;
            }
            case 15: {
                MoPubRewardedAdManager.b((AdAdapter) first, (MoPubReward) second, (String) third);
                break;
            }
            case 16: {
                SmaatoSdkRepository.h((SmaatoSdkRepository) first, (String) second, (Consumer) third);
                break;
            }
            case 17: {
                AssetDownloader.a((AssetDownloader) first, (DownloadRequest) second, (AssetDownloadListener) third);
                break;
            }
            // Uses the dat.sdk TrackerEnum, a different type from the nsk.ads.sdk TrackerEnum in
            // case 10, so a tracker value from one case fails the cast in the other.
            case 18: {
                ((dat.sdk.DatEventCallback) first).dispatchDatEvent((dat.sdk.library.configurator.enums.TrackerEnum) second, (String) third);
                break;
            }
            case 19: {
                NativeAdRepository.s((NativeAdRepository) first, (Uri) second, (ImageView) third);
                break;
            }
            case 20: {
                // Case 20 handles a URL judged invalid: it clears the loading flag, hands the
                // error Runnable on and logs the URL under the VAST domain.
                final VastUrlLoader repository = (VastUrlLoader) first;
                final Runnable errorProcessor = (Runnable) second;
                final String url = (String) third;
                // Cleared before errorProcessor is handed on, so anything that hand-off triggers
                // already sees loading as false.
                repository.loading.set(false);
                final CallbackConsumer callback = new CallbackConsumer(2);
                // errorProcessor is not called directly; it goes to Objects.onNotNull together
                // with a CallbackConsumer built with kind 2.
                Objects.onNotNull(errorProcessor, callback);
                // The URL is concatenated as is, so a null url is logged as the text null.
                repository.logger.error(LogDomain.VAST, "Seems to be an invalid URL: " + url);
                break;
            }
            case 21: {
                BaseAdLoader$assetDownloadListener$1.b((BaseAdLoader) first, (DownloadRequest) second, (AssetDownloadListener.DownloadError) third);
                break;
            }
            case 22: {
                DefaultAdLoader$fetchAdMetadata$1.b((DefaultAdLoader) first, (Placement) second, (Response) third);
                break;
            }
            case 23: {
                TpatSender.b((TpatSender) first, (String) second, (String) third);
                break;
            }
            case 24: {
                VideoRendererEventListener.EventDispatcher.h((VideoRendererEventListener.EventDispatcher) first, (Format) second, (DecoderReuseEvaluation) third);
                break;
            }
            case 25: {
                ConfigGetParameterHandler.a((BiConsumer) first, (String) second, (ConfigContainer) third);
                break;
            }
            case 26: {
                bk.c((bk) first, (v7) second, (i82) third);
                break;
            }
            case 27: {
                c11.c((c11) first, (Context) second, (at) third);
                break;
            }
            case 28: {
                e40.a_2.a((e40.a_2) first, (e40) second, (Exception) third);
                break;
            }
            // Any kind outside 0 to 28, negatives included, lands here and casts first to h02, so
            // an unknown kind throws ClassCastException unless the arguments happen to fit h02.b.
            default: {
                h02.b((h02) first, (RectF) second, (ImageView) third);
                break;
            }
        }
    }

}
