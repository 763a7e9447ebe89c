/*
 * Holds a kind code and five object slots and, on run, dispatches them to one of thirteen branches
 * across several ad and media libraries. Specialised constructors fix the kind and place each
 * argument in the slot its branch reads. The generic constructors leave kind and slot contents to
 * the caller. Every slot is cast only when run executes, so a wrong pairing fails there with
 * ClassCastException.
 */
package valvovia.tasks2;

import android.app.Activity;
import android.media.AudioTrack;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.media3.common.util.ConditionVariable;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

import com.applovin.impl.a1;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.g_2;
import com.applovin.impl.w2;
import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ShowError;
import com.google.common.util.concurrent.ExecutionSequencer;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.inmobi.media.V1;
import com.inmobi.media.a2;
import com.inmobi.media.b2;
import com.my.tracker.personalize.PersonalizeApiClient;
import com.my.tracker.personalize.PersonalizeRequest;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.vungle.ads.internal.downloader.Downloader;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;
import com.vungle.ads.internal.load.MraidJsLoader;
import com.vungle.ads.internal.model.AdPayload;
import com.vungle.ads.internal.util.PathProvider;
import com.ysocorp.ysonetwork.YNManager;
import com.ysocorp.ysonetwork.enums.YNEnumPlacementType;

import java.util.List;

import valvovia.concurrent.ExecutorTarget;
import valvovia.concurrent.ListenableFutureCallback;
import valvovia.dispatch7.LayoutWatermarkListener;

import ru.alnera.ads.ad.players.vpaid.webview.VPaidTrackingInterface;

public final class MultiTypeViewTask implements Runnable {

    /**
     * Kinds 0 to 11 each select a fixed branch; 12 and every other value fall to the
     * PersonalizeApiClient call.
     */
    public final int kind;

    public final Object target;

    public final Object first;

    public final Object second;

    public final Object third;
    /**
     * The text-taking constructor puts its string here, which kinds 2, 5, 6 and 7 read as their
     * String argument.
     */
    public final Object fourth;

    public MultiTypeViewTask(Object target, Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes kind 4. firstText is kept in fourth and the other strings shift into target, first and
     * second, so run restores the original order for postAdErrorWithBanner.
     */
    public MultiTypeViewTask(String firstText, String secondText, String thirdText, String fourthText, VPaidTrackingInterface vPaidTrackingInterface) {
        this.kind = 4;
        this.target = secondText;
        this.first = thirdText;
        this.second = fourthText;
        this.third = vPaidTrackingInterface;
        this.fourth = firstText;
    }

    /**
     * Like the generic form, except the third argument is a string stored in fourth. Run then
     * calls kinds 2, 5, 6 and 7 with arguments in this constructor's order.
     */
    public MultiTypeViewTask(Object target, Object first, String text, Object second, Object third, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.fourth = text;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 12, which no case label matches, so the default branch runs with the arguments
     * back in constructor order.
     */
    public MultiTypeViewTask(PersonalizeApiClient personalizeApiClient, String str, PersonalizeRequest personalizeRequest, Handler handler, PersonalizeApiClient.OnCompleteListener onCompleteListener) {
        this.kind = 12;
        this.target = personalizeApiClient;
        this.fourth = str;
        this.first = personalizeRequest;
        this.second = handler;
        this.third = onCompleteListener;
    }

    /**
     * Activity goes to second and adapter to third; case 1 reads them back so
     * MediationServiceImpl.c receives ad, adapter, activity and callback as given.
     */
    public MultiTypeViewTask(MediationServiceImpl mediationServiceImpl, w2 ad, g_2 adapter, Activity activity, com.applovin.impl.mediation.ads.a_2.a_3 callback) {
        this.kind = 1;
        this.target = mediationServiceImpl;
        this.first = ad;
        this.third = adapter;
        this.second = activity;
        this.fourth = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                YNManager.b((YNManager) this.target, (YNManager.YNRequest) this.first, (Activity) this.second, (YNEnumPlacementType) this.third, (String) this.fourth);
                return;
            case 1:
                MediationServiceImpl.c((MediationServiceImpl) this.target, (w2) this.first, (g_2) this.third, (Activity) this.second, (com.applovin.impl.mediation.ads.a_2.a_3) this.fourth);
                return;
            case 2:
                SmaatoSdkRepository.c((SmaatoSdkRepository) this.target, (List) this.first, (String) this.fourth, (String) this.second, (String) this.third);
                return;
            case 3:
                MraidJsLoader.a((MraidJsLoader.DownloadResultListener) this.target, (AdPayload) this.first, (PathProvider) this.second, (Downloader) this.third, (VungleThreadPoolExecutor) this.fourth);
                return;
            case 4:
                VPaidTrackingInterface.postAdErrorWithBanner((String) this.fourth, (String) this.target, (String) this.first, (String) this.second, (VPaidTrackingInterface) this.third);
                return;
            // Kinds 5, 6 and 7 call the same name with a ShowError, ClickError or CacheError in
            // second. The cast picks the overload, so second must match the kind.
            case 5:
                com.chartboost.sdk.impl.b_2.a((Ad) this.target, (AdCallback) this.first, (String) this.fourth, (ShowError) this.second, (com.chartboost.sdk.impl.b_2) this.third);
                return;
            case 6:
                com.chartboost.sdk.impl.b_2.a((Ad) this.target, (AdCallback) this.first, (String) this.fourth, (ClickError) this.second, (com.chartboost.sdk.impl.b_2) this.third);
                return;
            case 7:
                com.chartboost.sdk.impl.b_2.a((Ad) this.target, (AdCallback) this.first, (String) this.fourth, (CacheError) this.second, (com.chartboost.sdk.impl.b_2) this.third);
                return;
            case 8:
                DefaultAudioSink.a((AudioTrack) this.target, (AudioSink.Listener) this.first, (Handler) this.second, (AudioSink.AudioTrackConfig) this.third, (ConditionVariable) this.fourth);
                return;
            case 9:
                ExecutionSequencer.a((ExecutorTarget) this.target, (SettableFuture) this.first, (ListenableFuture) this.second, (ListenableFuture) this.third, (ListenableFutureCallback) this.fourth);
                return;
            case 10:
                a2.a((a2) this.target, (V1) this.first, (Handler) this.second, (b2) this.third, (WebView) this.fourth);
                return;
            case 11:
                a1.i((a1) this.target, (View) this.first, (FrameLayout) this.second, (ViewTreeObserver) this.third, (LayoutWatermarkListener) this.fourth);
                return;
            default:
                PersonalizeApiClient.b((PersonalizeApiClient) this.target, (String) this.fourth, (PersonalizeRequest) this.first, (Handler) this.second, (PersonalizeApiClient.OnCompleteListener) this.third);
                return;
        }
    }
}
