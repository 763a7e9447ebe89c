/*
 * Collects many unrelated callback and factory interfaces in one final class, and each of its
 * methods forwards its arguments to one static helper, constructor or library call and returns
 * that result. The only state is the final int variant set in the constructor. Five methods (a,
 * apply, fromBundle, getCardHeightCalculator and release) switch on it to choose a target; the
 * others ignore it. Every switch has a default branch, so no variant value is rejected.
 */
package valvovia.trackselection;

import android.content.Context;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.Format;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.hls.HlsExtractorFactory;
import androidx.media3.exoplayer.hls.HlsMediaChunkExtractor;
import androidx.media3.exoplayer.hls.MediaParserHlsMediaChunkExtractor;
import androidx.media3.extractor.ExtractorInput;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.source.MediaParserExtractorAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.SampleQueue;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.Consumer;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.core.util.UIUtils;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.tapjoy.TJActivity;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.vungle.ads.internal.util.FileUtility;
import com.yandex.div.core.DivPreloader;
import com.yandex.div.core.DivViewConfig;
import com.yandex.div.internal.widget.tabs.DynamicCardHeightCalculator;
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;
import com.yandex.div.internal.widget.tabs.MaxCardHeightCalculator;
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout;
import com.yandex.mobile.ads.mediation.ironsource.a1;
import com.yandex.mobile.ads.mediation.ironsource.isj;
import com.yandex.mobile.ads.mediation.mintegral.h_2;
import com.yandex.mobile.ads.mediation.mintegral.mii;
import com.yandex.mobile.ads.mediation.mytarget.mti;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.List;
import java.util.Map;

import valvovia.cachekey.CacheKeys;
import valvovia.divconfig.DivViewConfigDefaults;
import valvovia.drm.DrmReleaseActions;
import valvovia.drmsession.DrmSessionReleaseActions;
import valvovia.samplequeue.SampleQueueEntry;

public final class ProviderAdapter
        implements Bundleable.Creator, Function, DrmSessionManager.DrmSessionReference, com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference, TrackSelector.InvalidationListener, FileUtility.ObjectInputStreamProvider, a1, HlsExtractorFactory, CacheKeyFactory, OnApplyWindowInsetsListener, h_2, ProgressiveMediaExtractor.Factory, Consumer, INativeTokenGeneratorListener, DivPreloader.Callback, DivViewConfig, HeightCalculatorFactory, com.yandex.mobile.ads.mediation.mytarget.g_2 {
    // Selects which delegate the switching callbacks use.
    public final int variant;

    /**
     * Any int is accepted and kept for the object's lifetime; e.g. variant 7 makes release use
     * DrmReleaseActions, while a, apply, fromBundle and getCardHeightCalculator all take their
     * default branches.
     */
    public ProviderAdapter(int i) {
        this.variant = i;
    }

    @Override
    public final View a(Context context) {
        int i = this.variant;
        // Cases 11 and 12 call isj.c and isj.d, while 16 and 17 call mii.d and mii.c, so the
        // letter order is reversed between the two pairs; check this mapping before renumbering.
        switch (i) {
            case 11:
                return isj.c(context);
            case 12:
                return isj.d(context);
            case 16:
                return mii.d(context);
            case 17:
                return mii.c(context);
            // Every other variant, e.g. 0 or 26, reaches mti.b, so an adapter with a different
            // number still returns a view instead of failing.
            default:
                return mti.b(context);
        }
    }

    @Override // com.google.android.exoplayer2.util.Consumer
    public final void accept(Object obj) {
        // Ignores variant; the argument must be a SampleQueueEntry, otherwise the cast throws
        // ClassCastException before SampleQueue.a runs.
        SampleQueue.a((SampleQueueEntry) obj);
    }

    @Override // com.smaato.sdk.core.util.fi.Function
    public final Object apply(Object obj) {
        // Variants 3 and 4 cast the argument to UrlQuerySanitizer.ParameterValuePair, and 5 and 6
        // cast it to DisplayMetrics; an argument of the wrong type throws ClassCastException at
        // the cast.
        switch (this.variant) {
            case 3:
                return TextUtils.a((UrlQuerySanitizer.ParameterValuePair) obj);
            case 4:
                return TextUtils.b((UrlQuerySanitizer.ParameterValuePair) obj);
            case 5:
                return UIUtils.a((DisplayMetrics) obj);
            case 6:
                return UIUtils.b((DisplayMetrics) obj);
            // All other variants pass the argument to FunctionUtils.c without a cast, so this
            // branch takes any object type.
            default:
                return FunctionUtils.c(obj);
        }
    }

    @Override // com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
    public final String buildCacheKey(DataSpec dataSpec) {
        // Ignores variant; the key for each DataSpec comes entirely from CacheKeys.buildCacheKey.
        return CacheKeys.buildCacheKey(dataSpec);
    }

    @Override // androidx.media3.exoplayer.hls.HlsExtractorFactory
    public final HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, ExtractorInput extractorInput, PlayerId playerId) {
        // All seven arguments pass unchanged and in the same order to
        // MediaParserHlsMediaChunkExtractor.a, whatever the variant.
        return MediaParserHlsMediaChunkExtractor.a(uri, format, list, timestampAdjuster, map, extractorInput, playerId);
    }

    @Override // com.google.android.exoplayer2.source.ProgressiveMediaExtractor.Factory
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(com.google.android.exoplayer2.analytics.PlayerId playerId) {
        // Each call builds a new MediaParserExtractorAdapter tied to the given player id, so calls
        // never share an extractor.
        return new MediaParserExtractorAdapter(playerId);
    }

    @Override // com.yandex.div.core.DivPreloader.Callback
    public final void finish(boolean z) {
        // The boolean given to finish is passed straight to DivPreloader.a; nothing is stored
        // here.
        DivPreloader.a(z);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        // The variant picks how the bundle is decoded: 0 through
        // DefaultTrackSelector.SelectionOverride, 1 TrackSelectionOverride, 2
        // TrackSelectionParameters.fromBundle, 20 TrackGroup, 21 TrackGroupArray.
        switch (this.variant) {
            case 0:
                return DefaultTrackSelector.SelectionOverride.a(bundle);
            case 1:
                return TrackSelectionOverride.a(bundle);
            case 2:
                return TrackSelectionParameters.fromBundle(bundle);
            case 20:
                return TrackGroup.a(bundle);
            case 21:
                return TrackGroupArray.a(bundle);
            // Any other variant, e.g. 3 or 26, decodes through AdPlaybackState.a.
            default:
                return AdPlaybackState.a(bundle);
        }
    }

    @Override // com.yandex.div.internal.widget.tabs.HeightCalculatorFactory
    public final ViewPagerFixedSizeLayout.HeightCalculator getCardHeightCalculator(ViewGroup viewGroup, HeightCalculatorFactory.MeasureTabHeightFn measureTabHeightFn, HeightCalculatorFactory.GetTabCountFn getTabCountFn) {
        int i = this.variant;
        // Only variant 26 builds a DynamicCardHeightCalculator, and every other value, 0 included,
        // gets a MaxCardHeightCalculator. Each call returns a new instance built from the same
        // three arguments.
        switch (i) {
            case 26:
                return new DynamicCardHeightCalculator(viewGroup, measureTabHeightFn, getTabCountFn);
            default:
                return new MaxCardHeightCalculator(viewGroup, measureTabHeightFn, getTabCountFn);
        }
    }

    @Override // com.yandex.div.core.DivViewConfig
    public final int getLogCardScrollSignificantThreshold() {
        // Passes this adapter to DivViewConfigDefaults, so the threshold comes from that helper
        // and not from variant.
        return DivViewConfigDefaults.getLogCardScrollSignificantThreshold(this);
    }

    @Override // com.yandex.div.core.DivViewConfig
    public final boolean isContextMenuEnabled() {
        // Uses no adapter state; the answer is whatever DivViewConfigDefaults.isContextMenuEnabled
        // returns.
        return DivViewConfigDefaults.isContextMenuEnabled();
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The view and insets go to TJActivity.a unchanged, and the insets it returns become this
        // listener's result.
        return TJActivity.a(view, windowInsetsCompat);
    }

    @Override // com.unity3d.services.ads.token.INativeTokenGeneratorListener
    public final void onReady(String str) {
        // The token string is handed to InMemoryTokenStorage.a and is not kept by this adapter.
        InMemoryTokenStorage.a(str);
    }

    @Override // com.google.android.exoplayer2.trackselection.TrackSelector.InvalidationListener
    public final void onRendererCapabilitiesChanged(Renderer renderer) {
        // Forwards this adapter and the renderer to TrackSelectionListeners, whose method body is
        // empty, so this callback has no effect.
        TrackSelectionListeners.notifyRendererCapabilitiesChanged(this, renderer);
    }

    @Override // com.google.android.exoplayer2.trackselection.TrackSelector.InvalidationListener
    public final void onTrackSelectionsInvalidated() {
        // Calls the static DownloadHelper.d without passing this adapter, so every instance
        // triggers the same action.
        DownloadHelper.d();
    }

    @Override // com.vungle.ads.internal.util.FileUtility.ObjectInputStreamProvider
    public final ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException {
        // Stream creation is delegated to FileUtility.a, and any IOException it throws passes to
        // the caller.
        return FileUtility.a(inputStream);
    }

    @Override // androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference
    public final void release() {
        // This one release method also serves the exoplayer2 DrmSessionReference interface, since
        // both interfaces declare release with the same signature.
        int i = this.variant;
        // Variant 7 releases through DrmReleaseActions; every other value, e.g. 0, goes to
        // DrmSessionReleaseActions.
        switch (i) {
            case 7:
                DrmReleaseActions.release();
                return;
            default:
                DrmSessionReleaseActions.release();
                return;
        }
    }
}
