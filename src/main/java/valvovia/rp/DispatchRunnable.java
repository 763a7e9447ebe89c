/*
 * Defers one of many unrelated calls behind a single Runnable type: the constructor stores a
 * target object, an argument and an integer task code, and run() uses the code to pick a branch
 * that casts both objects to the types that branch expects before acting on them. Most branches
 * forward the pair to one static helper on the target's class, while a few do the work inline: the
 * DRM session pre-acquire steps, the download notification and the location callbacks. The code
 * and the two objects must agree, because a mismatched pair fails with a ClassCastException only
 * when run() executes, not at construction.
 */
package valvovia.rp;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.media3.common.Format;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.common.util.concurrent.SettableFuture;
import com.smaato.sdk.core.util.Intents;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedRequestError;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.startapp.sdk.internal.v7;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.vungle.ads.internal.ui.VungleWebClient;
import com.vungle.ads.internal.util.ActivityManager;
import com.vungle.ads.internal.util.ImageLoader;
import com.yandex.android.beacon.SendBeaconWorkerImpl;

import io.appmetrica.analytics.impl.D0;
import io.appmetrica.analytics.impl.Ib;
import io.appmetrica.analytics.impl.S;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import alnera.ru.domain.utils.ads.AdsDataLoader;
import alnera.ru.domain.utils.ads.AdsDataManager;

import valvovia.v0.FlushCallbackHolder;
import valvovia.v0.FlushHolder;

import ru.alnera.ads.api.data.models.parsers.ads.AdsResponseParser;
import ru.alnera.ads.api.data.repository.ads.AdsRemoteSource;
import ru.alnera.ads.banners.BannersManager;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); it is fixed at construction, so each instance performs exactly
     * one kind of call, however many times it is run.
     */
    public final int taskType;
    public final Object target;
    public final Object argument;

    /**
     * The constructor takes target, argument and then the task code, while the fields are declared
     * code first; swapping the two objects compiles but fails on the cast in run().
     */
    public DispatchRunnable(Object obj, Object obj2, int i) {
        this.taskType = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Values 0 through 28 have their own case; every other int, including negatives, falls
        // through to the default banner branch.
        switch (this.taskType) {
            case 0:
                RewardedAdEventListenerNotifications.e((EventListener) this.target, (RewardedRequestError) this.argument);
                return;
            case 1:
                RewardedAdEventListenerNotifications.g((RewardedAdEventListenerNotifications) this.target, (Consumer) this.argument);
                return;
            case 2:
                D0.a((D0) this.target, (PluginErrorDetails) this.argument);
                return;
            case 3:
                Ib.a((Ib) this.target, (S) this.argument);
                return;
            case 4:
                BiddingBaseManager.a((BiddingBaseManager) this.target, (BiddingSignals) this.argument);
                return;
            case 5:
                BiddingBaseManager.b((BiddingBaseManager) this.target, (String) this.argument);
                return;
            case 6:
                VungleWebClient.a((VungleWebClient) this.target, (WebView) this.argument);
                return;
            case 7:
                TrustedWebActivityServiceConnectionPool.a((TrustedWebActivityServiceConnectionPool) this.target, (Uri) this.argument);
                return;
            case 8:
                AudioRendererEventListener.EventDispatcher.l((AudioRendererEventListener.EventDispatcher) this.target, (String) this.argument);
                return;
            case 9:
                DefaultAudioSink.b((AudioSink.Listener) this.target, (AudioSink.AudioTrackConfig) this.argument);
                return;
            case 10:
                AdsRemoteSource.a((AdsRemoteSource) this.target, (AdsResponseParser) this.argument);
                return;
            case 11:
                Intents.a((Context) this.target, (Intent) this.argument);
                return;
            case 12:
                AdsDataManager.a((AdsDataManager) this.target, (AdsDataLoader) this.argument);
                return;
            // Pre-acquires a DRM session only while the manager is still prepared
            // (prepareCallsCount is non-zero) and the reference's d flag is not set; otherwise the
            // runnable returns without touching the manager.
            case 13:
                androidx.media3.exoplayer.drm.d_2 sessionReference = (androidx.media3.exoplayer.drm.d_2) this.target;
                DefaultDrmSessionManager defaultDrmSessionManager = sessionReference.e;
                if (defaultDrmSessionManager.prepareCallsCount != 0 && !sessionReference.d) {
                    // checkNotNull throws if the manager has no playback looper yet, so this
                    // branch relies on the looper being set whenever prepareCallsCount is
                    // non-zero; the new session is stored on the reference before the reference is
                    // registered.
                    sessionReference.c = defaultDrmSessionManager.acquireSession(Assertions.checkNotNull(defaultDrmSessionManager.playbackLooper), sessionReference.b, (Format) this.argument, false);
                    // Registering the reference in preacquiredSessionReferences happens only on
                    // the acquire path, so a skipped reference is never added to that collection.
                    defaultDrmSessionManager.preacquiredSessionReferences.add(sessionReference);
                    return;
                }
                return;
            case 14:
                OfflineLicenseHelper.b((OfflineLicenseHelper) this.target, (SettableFuture) this.argument);
                return;
            // Same pre-acquire steps as case 13, written against the com.google.android.exoplayer2
            // DRM classes and their Format type instead of the media3 ones.
            case 15:
                com.google.android.exoplayer2.drm.d_2 sessionReference2 = (com.google.android.exoplayer2.drm.d_2) this.target;
                com.google.android.exoplayer2.drm.DefaultDrmSessionManager defaultDrmSessionManager2 = sessionReference2.e;
                if (defaultDrmSessionManager2.prepareCallsCount != 0 && !sessionReference2.d) {
                    sessionReference2.c = defaultDrmSessionManager2.acquireSession(com.google.android.exoplayer2.util.Assertions.checkNotNull(defaultDrmSessionManager2.playbackLooper), sessionReference2.b, (com.google.android.exoplayer2.Format) this.argument, false);
                    defaultDrmSessionManager2.preacquiredSessionReferences.add(sessionReference2);
                    return;
                }
                return;
            case 16:
                com.google.android.exoplayer2.drm.OfflineLicenseHelper.d((com.google.android.exoplayer2.drm.OfflineLicenseHelper) this.target, (SettableFuture) this.argument);
                return;
            case 17:
                DownloadHelper.c((DownloadHelper) this.target, (IOException) this.argument);
                return;
            case 18:
                DownloadHelper.f((DownloadHelper) this.target, (DownloadHelper.Callback) this.argument);
                return;
            // Reads the current download list at the moment the runnable executes, not when it was
            // created, and hands that list to the service passed as the argument.
            case 19:
                List<Download> currentDownloads = ((com.google.android.exoplayer2.offline.d_2) this.target).b.getCurrentDownloads();
                ((DownloadService) this.argument).notifyDownloads(currentDownloads);
                return;
            case 20:
                ((v7) this.target).b((Boolean) this.argument);
                return;
            case 21:
                ActivityManager.a((Context) this.target, (ActivityManager) this.argument);
                return;
            case 22:
                ImageLoader.b((String) this.target, (Function2) this.argument);
                return;
            case 23:
                ImageLoader.a((String) this.target, (Function1) this.argument);
                return;
            // Cases 24 and 25 differ only in the payload: a List of locations here, a single
            // Location in case 25. If the holder has no callbackHolder at run time, the update is
            // silently dropped.
            case 24:
                FlushHolder flushHolder = (FlushHolder) this.target;
                List list = (List) this.argument;
                FlushCallbackHolder flushCallbackHolder = flushHolder.callbackHolder;
                if (flushCallbackHolder != null) {
                    flushCallbackHolder.locationListener.onLocationChanged(list);
                    return;
                }
                return;
            case 25:
                FlushHolder flushHolder2 = (FlushHolder) this.target;
                Location location = (Location) this.argument;
                FlushCallbackHolder flushCallbackHolder2 = flushHolder2.callbackHolder;
                if (flushCallbackHolder2 != null) {
                    flushCallbackHolder2.locationListener.onLocationChanged(location);
                    return;
                }
                return;
            case 26:
                ShowOperationState.b((ShowOperationState) this.target, (String) this.argument);
                return;
            case 27:
                ShowOperationState.d((ShowOperationState) this.target, (UnityAds.UnityAdsShowCompletionState) this.argument);
                return;
            case 28:
                SendBeaconWorkerImpl.b((SendBeaconWorkerImpl) this.target, (com.yandex.android.beacon.c_2) this.argument);
                return;
            // Besides code 29, this branch also receives every unmapped task code, so any such
            // value is cast to BannersManager and ViewGroup.
            default:
                BannersManager.c((BannersManager) this.target, (ViewGroup) this.argument);
                return;
        }
    }
}
