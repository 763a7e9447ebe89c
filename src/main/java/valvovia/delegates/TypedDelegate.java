/*
 * Wraps one untyped delegate object behind many unrelated interfaces, and each method casts
 * delegate to the type it expects, then forwards or adapts the call. The areas covered are stream
 * byte reading, Matroska element callbacks, subtitle decoder creation, content-info building,
 * preroll ad state on a MainAdsManager, network and config callbacks, and several listener
 * bridges. The constructors fix type and usually delegate. Only apply, onFailure(ErrorData) and
 * toString consult type, so every other method works only when delegate already holds the type it
 * casts to. The preroll methods read and write the manager's block, started and state flags, so a
 * finish call resets what the start calls set.
 */
package valvovia.delegates;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media2.common.MediaParcelUtils;
import androidx.media2.common.VideoSize;
import androidx.media2.exoplayer.external.trackselection.FixedTrackSelection;
import androidx.media2.exoplayer.external.trackselection.TrackSelection;
import androidx.media2.exoplayer.external.trackselection.TrackSelectionUtil;
import androidx.media2.session.MediaUtils;
import androidx.media2.session.SessionCommandGroup;
import androidx.media2.session.v0;
import androidx.media2.session.v2;
import androidx.media2.session.y0;
import androidx.media2.widget.SubtitleTrack$Cue;
import androidx.media3.common.Format;
import androidx.media3.common.ParserException;
import androidx.media3.exoplayer.text.DelegatingSubtitleDecoder;
import androidx.media3.exoplayer.text.SubtitleDecoderFactory;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.mkv.EbmlProcessor;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.text.DefaultSubtitleParserFactory;
import androidx.media3.extractor.text.SubtitleDecoder;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.cea.Cea608Decoder;
import androidx.media3.extractor.text.cea.Cea708Decoder;
import androidx.versionedparcelable.ParcelImpl;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import com.bumptech.glide.manager.RequestManagerFragment;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.firebase.iid.GmsRpc;
import com.mopub.common.MoPubReward;
import com.unity3d.scar.adapter.common.scarads.IScarLoadListener;
import com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAdListener;

import io.reactivex.Emitter;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import j$.util.Objects;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import alnera.ru.ctv.Functionaly.SendProblemTV;
import alnera.ru.ctv.Menu.MenuClass;
import alnera.ru.domain.models.ErrorData;
import alnera.ru.domain.models.config.ConfigData;
import alnera.ru.domain.requests.ConfigInterface;
import alnera.ru.domain.requests.RequestInterface;

import nsk.ads.sdk.library.adsmanagment.MainAdsManager;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastPlaying;
import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.enums.AdType;

import valvovia.billing.AdLoadCallback;
import valvovia.billing.PurchaseCountdownTimer;
import valvovia.content.ContentBuilder;
import valvovia.files.ChannelSource;
import valvovia.imaging.ByteReader;
import valvovia.notifiers.ControllerNotifier;
import valvovia.notifiers.ListenerNotifier;
import valvovia.platform.ContentInfoHelper;
import valvovia.rewards.RewardInfo;
import valvovia.text.MapPutHelper;
import valvovia.vast.AdsFlowHelper;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import tv.alnera.androidbillingmodule.interfaces.listeners.RequestPurchasesListener;
import tv.alnera.androidbillingmodule.service.EnumPurchaseState;

public final class TypedDelegate implements AdViewParentApi, RequestPurchasesListener, ConfigInterface, OnApplyWindowInsetsListener, TrackSelectionUtil.AdaptiveTrackSelectionFactory, ByteReader, EbmlProcessor, ChannelSource, BiFunction, RewardInfo, MediaViewListener, RewardItem, ContentBuilder, Callback, Continuation, RequestInterface, RequestManagerTreeNode, ControllerNotifier, ListenerNotifier, SubtitleDecoderFactory, IScarLoadListener, OnUserEarnedRewardListener, IVastPlaying {
    /**
     * The single wrapped object, which methods cast on every call. Calling a method whose cast
     * does not match the stored object throws ClassCastException. The int-only constructor leaves
     * it null until the public field is assigned.
     */
    public Object delegate;
    // Selects which behaviour the shared methods take.
    public final int type;

    /**
     * Sets only the selector, and delegate stays null until it is assigned directly.
     */
    public TypedDelegate(int i) {
        this.type = i;
    }

    /**
     * Pairs the selector with its delegate, and the caller must pass an object of the type the
     * used methods cast to. For example, apply with type 10 needs a BiConsumer.
     */
    public TypedDelegate(Object obj, int i) {
        this.type = i;
        this.delegate = obj;
    }

    /**
     * Presets type 24 with a new DefaultSubtitleParserFactory, which both createDecoder and
     * supportsFormat consult.
     */
    public TypedDelegate() {
        this.type = 24;
        this.delegate = new DefaultSubtitleParserFactory();
    }

    /**
     * Uses type 14 with a content builder made from the clip and the int, which the setters below
     * change and build finishes.
     */
    public TypedDelegate(ClipData clipData, int i) {
        this.type = 14;
        this.delegate = ContentInfoHelper.createBuilder(clipData, i);
    }

    /**
     * Uses type 14 with a builder seeded from the existing ContentInfoCompat's platform
     * ContentInfo, and prepare runs before the builder is created.
     */
    public TypedDelegate(ContentInfoCompat contentInfoCompat) {
        this.type = 14;
        ContentInfoHelper.prepare();
        this.delegate = ContentInfoHelper.createBuilderFrom(contentInfoCompat.toContentInfo());
    }

    /**
     * Loops because one InputStream.read may return fewer bytes than asked, and stops once i bytes
     * are in bArr or the stream ends. For example, with i = 10, reads of 6 then 4 return 10, while
     * reads of 6 then -1 return a short count of 6 rather than failing.
     */
    @Override
    public int readFully(int i, byte[] bArr) throws IOException {
        int i2 = 0;
        int i3 = 0;
        while (i3 < i && (i2 = ((InputStream) this.delegate).read(bArr, i3, i - i3)) != -1) {
            i3 += i2;
        }
        // End of stream is an error only when nothing at all was read. With i = 0 the loop never
        // runs, i2 stays 0, and 0 is returned without reading.
        if (i3 == 0 && i2 == -1) {
            throw new DefaultImageHeaderParser$Reader$EndOfFileException();
        }
        return i3;
    }

    /**
     * Forwards the failure only when the manager has a listener, and the listener is looked up
     * again for the call itself.
     */
    @Override // nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastPlaying
    public void adBlockFailure(AdType adType) {
        if (MainAdsManager.getAdsListener((MainAdsManager) this.delegate) != null) {
            MainAdsManager.getAdsListener((MainAdsManager) this.delegate).adBlockFailure(adType);
        }
    }

    @Override // nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastPlaying
    public void adListEnded(AdType adType) {
        if (MainAdsManager.getAdsListener((MainAdsManager) this.delegate) != null) {
            MainAdsManager.getAdsListener((MainAdsManager) this.delegate).adListEnded(adType);
        }
    }

    /**
     * Both branches return the first argument unchanged, so a running value passes straight
     * through while the wrapped consumer emits into the Emitter given as the second argument. Type
     * 10 also hands that value to a BiConsumer. Any other type drops it and calls a plain
     * Consumer.
     */
    @Override // io.reactivex.functions.BiFunction
    public Object apply(Object obj, Object obj2) throws Exception {
        switch (this.type) {
            case 10:
                ((BiConsumer) this.delegate).accept(obj, (Emitter) obj2);
                return obj;
            default:
                ((Consumer) this.delegate).accept((Emitter) obj2);
                return obj;
        }
    }

    /**
     * Opens a new FileInputStream on the wrapped File each call and throws FileNotFoundException
     * if it cannot be opened. The caller owns the returned channel.
     */
    public FileChannel getChannel() throws FileNotFoundException {
        return new FileInputStream((File) this.delegate).getChannel();
    }

    /**
     * Collects the request manager of each descendant fragment and skips fragments that have none.
     * The HashSet drops repeats, so two fragments sharing one manager yield a single entry.
     */
    @Override // com.bumptech.glide.manager.RequestManagerTreeNode
    public Set getDescendants() {
        Set<RequestManagerFragment> descendantRequestManagerFragments = ((RequestManagerFragment) this.delegate).getDescendantRequestManagerFragments();
        HashSet hashSet = new HashSet(descendantRequestManagerFragments.size());
        for (RequestManagerFragment requestManagerFragment : descendantRequestManagerFragments) {
            if (requestManagerFragment.getRequestManager() != null) {
                hashSet.add(requestManagerFragment.getRequestManager());
            }
        }
        return hashSet;
    }

    /**
     * Each EbmlProcessor callback in this class forwards its arguments unchanged to the wrapped
     * MatroskaExtractor.
     */
    @Override // androidx.media3.extractor.mkv.EbmlProcessor
    public int getElementType(int i) {
        return ((MatroskaExtractor) this.delegate).getElementType(i);
    }

    /**
     * Presents a MoPubReward as a RewardItem, using its label as the reward type.
     */
    @Override // com.google.android.gms.ads.rewarded.RewardItem
    public String getType() {
        return ((MoPubReward) this.delegate).getLabel();
    }

    @Override // com.google.android.gms.ads.rewarded.RewardItem
    public int getAmount() {
        return ((MoPubReward) this.delegate).getAmount();
    }

    @Override // androidx.media3.extractor.mkv.EbmlProcessor
    public void binaryElement(int i, int i2, ExtractorInput extractorInput) throws IOException {
        ((MatroskaExtractor) this.delegate).binaryElement(i, i2, extractorInput);
    }

    @Override // androidx.media3.extractor.mkv.EbmlProcessor
    public void endMasterElement(int i) throws ParserException {
        ((MatroskaExtractor) this.delegate).endMasterElement(i);
    }

    @Override
    public void handleAllowedCommandsChanged(y0 controller) {
        // Unparcels the command group from the wrapped ParcelImpl. A null result is logged and
        // dropped, and then nothing is stored and no callbacks are notified.
        SessionCommandGroup sessionCommandGroup = (SessionCommandGroup) MediaParcelUtils.fromParcelable((ParcelImpl) this.delegate);
        if (sessionCommandGroup == null) {
            Log.w("MediaControllerStub", "onAllowedCommandsChanged(): Ignoring null commands");
            return;
        }
        synchronized (controller.d) {
            controller.B = sessionCommandGroup;
        }
        // The new group is stored before the notification is sent.
        controller.b.notifyAllControllerCallbacks(new v0(controller, sessionCommandGroup));
    }

    @Override // androidx.media3.extractor.mkv.EbmlProcessor
    public void floatElement(int i, double d) throws ParserException {
        ((MatroskaExtractor) this.delegate).floatElement(i, d);
    }

    @Override // nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastPlaying
    public void forceCloseAds() {
        AdsFlowHelper.forceCloseAds(this);
    }

    @Override // androidx.media3.extractor.mkv.EbmlProcessor
    public void integerElement(int i, long j) throws ParserException {
        ((MatroskaExtractor) this.delegate).integerElement(i, j);
    }

    /**
     * Logs the flag and relays it as the preroll block state to the manager's listener, if one is
     * set. isVastAdsPlaying, vastAdsPlayingFinish and notAvailableOnDownloadingAds call it when
     * they flip the block flag.
     */
    @Override // nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastPlaying
    public void isBlockPlaying(boolean z) {
        NLog.printCommon("Preroll block playing = " + z);
        if (MainAdsManager.getAdsListener((MainAdsManager) this.delegate) != null) {
            MainAdsManager.getAdsListener((MainAdsManager) this.delegate).onPrerollBlockPlaying(z);
        }
    }

    @Override // androidx.media3.extractor.mkv.EbmlProcessor
    public boolean isLevel1Element(int i) {
        return ((MatroskaExtractor) this.delegate).isLevel1Element(i);
    }

    @Override // nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastPlaying
    public void isVastAdsPlaying(boolean z) {
        // Raises the block flag and announces it only when it is currently down, so repeated calls
        // do not announce the block again.
        if (!MainAdsManager.isPrerollBlockPlaying((MainAdsManager) this.delegate)) {
            MainAdsManager.setPrerollBlockPlaying((MainAdsManager) this.delegate, true);
            isBlockPlaying(true);
        }
        // Only a true argument moves the preroll state to 4, while false still leaves the block
        // marked as playing.
        if (z) {
            MainAdsManager.setPrerollState((MainAdsManager) this.delegate, 4);
            NLog.printCommon("Playing preroll.");
        }
    }

    // Collects the registrar class names declared in the service's metadata.
    public List retrieveRegistrarNames(Object obj) {
        Context context = (Context) obj;
        Class cls = (Class) this.delegate;
        BaseBundle bundle = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
            } else {
                // Flag 128 is PackageManager.GET_META_DATA, without which serviceInfo.metaData is
                // not filled in.
                ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, cls), 128);
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", cls + " has no service info.");
                } else {
                    bundle = serviceInfo.metaData;
                }
            }
        } catch (PackageManager.NameNotFoundException unused) {
            Log.w("ComponentDiscovery", "Application info not found.");
        }
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            // This empty list cannot be modified, unlike the ArrayList returned on the normal
            // path, so callers that add to the result must expect both.
            return Collections.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        // A key counts only when its value equals the registrar marker and the key has the
        // component prefix. substring(31) drops that 31-character prefix, so
        // "com.google.firebase.components:x.y.Registrar" yields "x.y.Registrar". The order of the
        // result follows the bundle's key iteration.
        for (String key : bundle.keySet()) {
            if ("com.google.firebase.components.ComponentRegistrar".equals(bundle.get(key)) && key.startsWith("com.google.firebase.components:")) {
                arrayList.add(key.substring(31));
            }
        }
        return arrayList;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) throws Exception {
        return ((GmsRpc) this.delegate)._lambda$extractResponseWhenComplete$0$GmsRpc(task);
    }

    @Override // com.unity3d.scar.adapter.common.scarads.IScarLoadListener
    public void onAdLoaded() {
    }

    /**
     * Copies the bottom, left and right system insets into the bar's extra margins, so
     * updateMargins must run after all three are set. The top inset is not used, and the same
     * insets object is returned unchanged.
     */
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        ((BaseTransientBottomBar) this.delegate).extraBottomMarginWindowInset = windowInsetsCompat.getSystemWindowInsetBottom();
        ((BaseTransientBottomBar) this.delegate).extraLeftMarginWindowInset = windowInsetsCompat.getSystemWindowInsetLeft();
        ((BaseTransientBottomBar) this.delegate).extraRightMarginWindowInset = windowInsetsCompat.getSystemWindowInsetRight();
        ((BaseTransientBottomBar) this.delegate).updateMargins();
        return windowInsetsCompat;
    }

    /**
     * Among the MediaViewListener callbacks in this class, only this one has a body, and the rest
     * are empty.
     */
    @Override // com.facebook.ads.MediaViewListener
    public void onComplete(MediaView mediaView) {
        if (FacebookRtbNativeAd.b((FacebookRtbNativeAd) this.delegate) != null) {
            FacebookRtbNativeAd.b((FacebookRtbNativeAd) this.delegate).onVideoComplete();
        }
    }

    @Override // com.facebook.ads.internal.api.AdViewParentApi
    public void onConfigurationChanged(Configuration configuration) {
        AdView.access$001((AdView) this.delegate, configuration);
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onEnterFullscreen(MediaView mediaView) {
    }

    /**
     * An error neither reaches the timer's callback nor cancels the timer.
     */
    @Override // tv.alnera.androidbillingmodule.interfaces.listeners.RequestPurchasesListener
    public void onErrorRequestPurchases(String str) {
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public void onFailure(ErrorData errorData) {
        // Type 3 only runs the wrapped Runnable and ignores the error. Any other type treats the
        // delegate as a MenuClass and reports its selected id with an empty result string, which
        // is the same call onSuccess makes with the real result.
        switch (this.type) {
            case 3:
                ((Runnable) this.delegate).run();
                return;
            default:
                MenuClass.handleRequestResult((MenuClass) this.delegate, String.valueOf(MenuClass.getSelectedId((MenuClass) this.delegate)), "");
                return;
        }
    }

    /**
     * A transport failure reaches only the SendProblemTV callback, if one is set, and the
     * exception itself is not passed on.
     */
    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException iOException) {
        if (SendProblemTV.getCallback((SendProblemTV) this.delegate) != null) {
            SendProblemTV.getCallback((SendProblemTV) this.delegate).onError();
        }
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onFullscreenBackground(MediaView mediaView) {
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onFullscreenForeground(MediaView mediaView) {
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onPause(MediaView mediaView) {
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onPlay(MediaView mediaView) {
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) throws IOException {
        // The body is not read, so the response is closed at once to release its connection.
        response.close();
        // isSuccessful accepts codes 200 to 299. Any other code calls onError first and then
        // throws, so onSuccess is never called for it.
        if (!response.isSuccessful()) {
            if (SendProblemTV.getCallback((SendProblemTV) this.delegate) != null) {
                SendProblemTV.getCallback((SendProblemTV) this.delegate).onError();
            }
            throw new IOException("Unexpected code " + response);
        }
        // An exception from the success callback is caught and turned into an onError call, so a
        // listener can see onSuccess begin and then onError.
        try {
            if (SendProblemTV.getCallback((SendProblemTV) this.delegate) != null) {
                SendProblemTV.getCallback((SendProblemTV) this.delegate).onSuccess();
            }
        } catch (Exception unused) {
            if (SendProblemTV.getCallback((SendProblemTV) this.delegate) != null) {
                SendProblemTV.getCallback((SendProblemTV) this.delegate).onError();
            }
        }
    }

    /**
     * The result is cast to String, so a non-String value throws ClassCastException. It is
     * reported together with the menu's selected id converted to text.
     */
    @Override
    public void onSuccess(Object obj) {
        MenuClass.handleRequestResult((MenuClass) this.delegate, String.valueOf(MenuClass.getSelectedId((MenuClass) this.delegate)), (String) obj);
    }

    /**
     * The config data and the flag are ignored, and only the wrapped Runnable runs.
     */
    @Override // alnera.ru.domain.requests.ConfigInterface
    public void onSuccess(ConfigData configData, boolean z) {
        ((Runnable) this.delegate).run();
    }

    /**
     * An empty map is ignored and leaves the timer running. A non-empty one is reported as OK
     * through the timer's callback before the timer is cancelled.
     */
    @Override // tv.alnera.androidbillingmodule.interfaces.listeners.RequestPurchasesListener
    public void onSuccessRequestPurchases(Map map) {
        if (!map.isEmpty()) {
            ((PurchaseCountdownTimer) this.delegate).callback.onSuccess(map, EnumPurchaseState.OK);
            ((PurchaseCountdownTimer) this.delegate).cancel();
        }
    }

    @Override // androidx.media2.exoplayer.external.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public TrackSelection createAdaptiveTrackSelection(TrackSelection.Definition definition) {
        return ((FixedTrackSelection.Factory) this.delegate)._lambda$createTrackSelections$0$FixedTrackSelection$Factory(definition);
    }

    @Override // androidx.media3.exoplayer.text.SubtitleDecoderFactory
    public SubtitleDecoder createDecoder(Format format) {
        // Parser-backed formats are checked first, and the parser is wrapped in a decoder named
        // after its class plus "Decoder". For example, a parser class named XParser gives the name
        // XParserDecoder.
        if (((DefaultSubtitleParserFactory) this.delegate).supportsFormat(format)) {
            SubtitleParser create = ((DefaultSubtitleParserFactory) this.delegate).create(format);
            return new DelegatingSubtitleDecoder(create.getClass().getSimpleName() + "Decoder", create);
        }
        // Caption MIME types without a parser get dedicated decoders. Both 608 spellings share one
        // decoder built with the accessibility channel and the value 16000 as a long.
        String str = format.sampleMimeType;
        if (str != null) {
            switch (str) {
                case "application/x-mp4-cea-608":
                case "application/cea-608":
                    return new Cea608Decoder(str, format.accessibilityChannel, 16000L);
                case "application/cea-708":
                    return new Cea708Decoder(format.accessibilityChannel, format.initializationData);
                default:
                    break;
            }
        }
        // Null or unmatched MIME types reach this throw. supportsFormat accepts exactly the set
        // this method can build, so checking it first avoids the exception.
        throw new IllegalArgumentException(MapPutHelper.concat("Attempted to create decoder for unsupported MIME type: ", str));
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onVolumeChange(MediaView mediaView, float f) {
    }

    @Override // nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastPlaying
    public void zenrefenVideoReadyToPlay() {
        AdsFlowHelper.zenrefenVideoReadyToPlay(this);
    }

    @Override // nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastPlaying
    public void prerollVideoStarted(AdType adType) {
        // Guarded by the manager's started flag, so only the first call after a reset logs, sets
        // the flag and tells the listener that PRE_ROLL is playing. adType is only logged, and the
        // listener always receives PRE_ROLL. vastAdsPlayingFinish clears the flag again.
        if (MainAdsManager.isPrerollVideoStarted((MainAdsManager) this.delegate)) {
            NLog.printAdsLog(">>> MainAdsManager.PrerollAdsManager prerollVideo ALREADY Started!");
            return;
        }
        NLog.printAdsLog(">>> MainAdsManager.PrerollAdsManager prerollVideo adVideoStarted() 2, " + adType);
        MainAdsManager.setPrerollVideoStarted((MainAdsManager) this.delegate, true);
        if (MainAdsManager.getAdsListener((MainAdsManager) this.delegate) != null) {
            MainAdsManager.getAdsListener((MainAdsManager) this.delegate).adsVideoPlaying(true, AdType.PRE_ROLL);
        }
    }

    /**
     * The TreeMap maps a long key to a list of cues, and removing the last cue from a list also
     * removes its key, so no empty lists remain. An absent key does nothing, and remove drops only
     * the first equal cue.
     */
    public void removeCue(SubtitleTrack$Cue cue, long j) {
        ArrayList arrayList = (ArrayList) ((TreeMap) this.delegate).get(Long.valueOf(j));
        if (arrayList != null) {
            arrayList.remove(cue);
            if (arrayList.size() == 0) {
                ((TreeMap) this.delegate).remove(Long.valueOf(j));
            }
        }
    }

    @Override // androidx.media3.extractor.mkv.EbmlProcessor
    public void startMasterElement(int i, long j, long j2) throws ParserException {
        ((MatroskaExtractor) this.delegate).startMasterElement(i, j, j2);
    }

    @Override // androidx.media3.extractor.mkv.EbmlProcessor
    public void stringElement(int i, String str) throws ParserException {
        ((MatroskaExtractor) this.delegate).stringElement(i, str);
    }

    /**
     * Objects.equals keeps a null sampleMimeType from throwing and simply leaves it unmatched.
     */
    @Override // androidx.media3.exoplayer.text.SubtitleDecoderFactory
    public boolean supportsFormat(Format format) {
        String str = format.sampleMimeType;
        return ((DefaultSubtitleParserFactory) this.delegate).supportsFormat(format) || Objects.equals(str, "application/cea-608") || Objects.equals(str, "application/x-mp4-cea-608") || Objects.equals(str, "application/cea-708");
    }

    @Override
    public String toString() {
        // Only type 21 appends the wrapped fragment. Every other type returns Object's identity
        // string, which type 21 also uses as its prefix.
        switch (this.type) {
            case 21:
                return super.toString() + "{fragment=" + ((RequestManagerFragment) this.delegate) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Tears down in a fixed order. First the listener hears playing = false. Then the started flag
     * is cleared so a later prerollVideoStarted can fire again, the preroll is finished and the
     * state is reset to 0. Next the block flag is lowered only if it was up, and midrolls are
     * allowed last.
     */
    @Override // nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastPlaying
    public void vastAdsPlayingFinish(boolean z) {
        NLog.printCommon(">>> MainAdsManager.PrerollAdsManager vastAdsPlayingFinish(), isNeedSentCloseAd ? " + z);
        if (MainAdsManager.getAdsListener((MainAdsManager) this.delegate) != null) {
            MainAdsManager.getAdsListener((MainAdsManager) this.delegate).adsVideoPlaying(false, AdType.PRE_ROLL);
        }
        MainAdsManager.setPrerollVideoStarted((MainAdsManager) this.delegate, false);
        MainAdsManager.finishPreroll((MainAdsManager) this.delegate);
        MainAdsManager.setPrerollState((MainAdsManager) this.delegate, 0);
        NLog.printCommon("Finish preroll.");
        // With z true, the preroll manager's own block flag is cleared as well, while false leaves
        // it unchanged.
        if (z) {
            MainAdsManager.getPrerollAdsManager((MainAdsManager) this.delegate).setIsBlockPlaying(false);
        }
        if (MainAdsManager.isPrerollBlockPlaying((MainAdsManager) this.delegate)) {
            MainAdsManager.setPrerollBlockPlaying((MainAdsManager) this.delegate, false);
            isBlockPlaying(false);
        }
        MainAdsManager.getBravivioAdsManager((MainAdsManager) this.delegate).setIsAllowStartMidrolls(true);
    }

    @Override // nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastPlaying
    public void vastAdsPlayingFinish() {
        AdsFlowHelper.vastAdsPlayingFinish(this);
    }

    @Override // nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastPlaying
    public void bravivioVideoReadyToPlay() {
        AdsFlowHelper.bravivioVideoReadyToPlay(this);
    }

    @Override // nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastPlaying
    public void notAvailableOnDownloadingAds() {
        // Unlike vastAdsPlayingFinish, this force-closes the preroll and resets the state to 0. It
        // does not clear the started flag, notify the listener that playing stopped or allow
        // midrolls.
        MainAdsManager.getPrerollAdsManager((MainAdsManager) this.delegate).forceCloseAds(true);
        MainAdsManager.setPrerollState((MainAdsManager) this.delegate, 0);
        if (MainAdsManager.isPrerollBlockPlaying((MainAdsManager) this.delegate)) {
            MainAdsManager.setPrerollBlockPlaying((MainAdsManager) this.delegate, false);
            isBlockPlaying(false);
        }
        NLog.printCommon("Close preroll not available ads.");
    }

    /**
     * The reward item is ignored, and only the fact that a reward was earned is passed to the
     * wrapped listener's inner wrapper.
     */
    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public void onUserEarnedReward(RewardItem rewardItem) {
        ((ScarRewardedAdListener) this.delegate)._adListenerWrapper.onUserEarnedReward();
    }

    /**
     * InputStream.read yields 0 to 255 or -1, so the cast to short keeps the unsigned value, and
     * -1 at the end of the stream becomes an exception instead.
     */
    @Override
    public short readUnsignedByte() throws IOException {
        int read = ((InputStream) this.delegate).read();
        if (read == -1) {
            throw new DefaultImageHeaderParser$Reader$EndOfFileException();
        }
        return (short) read;
    }

    /**
     * Reads big-endian with the first byte high, because Java evaluates the left operand first.
     * For example, bytes 0x12 then 0x34 give 0x1234, which is 4660.
     */
    @Override
    public int readUnsignedShort() throws IOException {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /**
     * Negative counts skip nothing and return 0.
     */
    @Override
    public long skip(long j) throws IOException {
        if (j < 0) {
            return 0L;
        }
        long j2 = j;
        // InputStream.skip may return 0 before the end, so a result of zero or less falls back to
        // reading one byte. If that read returns -1 the loop stops, and otherwise the byte counts
        // as skipped. The return value is the number actually skipped, so j = 100 with 40 bytes
        // left gives 40.
        while (j2 > 0) {
            long skip = ((InputStream) this.delegate).skip(j2);
            if (skip <= 0) {
                if (((InputStream) this.delegate).read() == -1) {
                    break;
                }
                j2--;
            } else {
                j2 -= skip;
            }
        }
        return j - j2;
    }

    /**
     * The finished platform ContentInfo is wrapped in an AdLoadCallback before it becomes a
     * ContentInfoCompat.
     */
    @Override
    public ContentInfoCompat build() {
        return new ContentInfoCompat(new AdLoadCallback(((ContentInfo.Builder) this.delegate).build()));
    }

    /**
     * Each setter applies its value to the wrapped builder through ContentInfoHelper, so it needs
     * the builder made by a type 14 constructor.
     */
    @Override
    public void setClip(ClipData clipData) {
        ContentInfoHelper.setClip((ContentInfo.Builder) this.delegate, clipData);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.delegate, bundle);
    }

    @Override
    public void setFlags(int i) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.delegate, i);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.delegate, uri);
    }

    @Override
    public void setSource(int i) {
        ContentInfoHelper.setSource((ContentInfo.Builder) this.delegate, i);
    }

    /**
     * The wrapped VideoSize passes through MediaUtils.upcastForPreparceling before it is sent to
     * the target together with the int.
     */
    @Override
    public void sendVideoSize(v2 target, int i) throws RemoteException {
        target.w(i, MediaUtils.upcastForPreparceling((VideoSize) this.delegate));
    }
}
