/*
 * Gathers many single-method callbacks for media, layout, UI, Cast, Firebase and bridge libraries
 * into one class. Each method forwards its arguments to a static helper on another class and
 * returns that helper's result unchanged. The variant given to the constructor matters only in the
 * no-argument createMedia3Extractors and createExtractors, where it picks a container format, and
 * in getInterpolation, where it picks an easing helper. Every other method ignores it. The two
 * Uri-and-Map extractor overloads pass this instance itself to their helper, so what they produce
 * can depend on the variant the instance was built with.
 */
package valvovia.listeners3;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.SampleQueue;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.source.chunk.ChunkExtractor;
import androidx.media3.exoplayer.source.chunk.MediaParserChunkExtractor;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.smaato.sdk.core.util.fi.BiFunction;
import com.smaato.sdk.video.ad.VerificationResourceMapper;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;
import com.smaato.sdk.video.vast.model.Verification;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import alnera.ru.ctv.Cast.Cast;

import valvovia.exoextractors.ExtractorFactoryHelper;
import valvovia.extraction.ExtractorBuilder;
import valvovia.factories.ExtractorProvider;
import valvovia.factories.TrackOutputFactory;
import valvovia.media.QueueSample;
import valvovia.renderers.RendererCapabilitiesHandler;

public final class MediaCallbackHub implements BiFunction, TrackSelector.InvalidationListener, ExtractorsFactory, ComponentRegistrarProcessor, Deferred.DeferredHandler, CheckedFunction, Interpolator, CastStateListener, androidx.media3.extractor.ExtractorsFactory, HlsExtractorFactory, ProgressiveMediaExtractor.Factory, Consumer, Bundleable.Creator, Id3Decoder.FramePredicate, TextInputLayout.LengthCounter, IInvocationCallbackInvoker, ExtractorProvider, TrackOutputFactory, ChunkExtractor.Factory {
    // Selects which of the shared callback behaviours this instance performs.
    public final int variant;

    public MediaCallbackHub(int i) {
        this.variant = i;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        // Each accepted element is cast to QueueSample before it is forwarded, so any other
        // element type throws ClassCastException.
        SampleQueue.a((QueueSample) obj);
    }

    @Override // com.smaato.sdk.video.fi.CheckedFunction
    public Object apply(Object obj) {
        return CheckedFunctionUtils.c(obj);
    }

    @Override // com.smaato.sdk.core.util.fi.BiFunction
    public Object apply(Object obj, Object obj2) {
        // The first argument must be a Verification and the second a HashMap; both are cast before
        // forwarding, and a wrong type throws ClassCastException.
        return VerificationResourceMapper.b((Verification) obj, (HashMap) obj2);
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public int countLength(Editable editable) {
        // The length reported to TextInputLayout comes entirely from its own static helper;
        // nothing is counted here.
        return TextInputLayout.b(editable);
    }

    @Override // com.google.android.exoplayer2.source.hls.HlsExtractorFactory
    public HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, ExtractorInput extractorInput, PlayerId playerId) {
        // All seven HLS arguments pass through unchanged, and the chunk extractor returned is
        // whatever MediaParserHlsMediaChunkExtractor builds from them.
        return MediaParserHlsMediaChunkExtractor.a(uri, format, list, timestampAdjuster, map, extractorInput, playerId);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createMedia3Extractors() {
        // Variant 14 gives Matroska, 20 gives MP3 and 23 gives fragmented MP4 extractors. Any
        // other value falls to the plain MP4 array, including values used for interpolation; for
        // example, new MediaCallbackHub(6) used as a media3 factory returns Mp4Extractor.b().
        switch (this.variant) {
            case 14:
                return MatroskaExtractor.a();
            case 20:
                return Mp3Extractor.a();
            case 23:
                return FragmentedMp4Extractor.a();
            default:
                return Mp4Extractor.b();
        }
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createMedia3Extractors(Uri uri, Map map) {
        // The switch has no cases, so every variant reaches the same helper, which gets this
        // instance along with the URI and the response-header map.
        switch (this.variant) {
        }
        return ExtractorBuilder.a(this, uri, map);
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
        // Variant 2 gives FLAC and 15 gives FLV extractors. Anything else, for example 14, returns
        // the com.google.android.exoplayer2 Matroska array rather than the media3 one chosen for
        // 14 in createMedia3Extractors.
        switch (this.variant) {
            case 2:
                return FlacExtractor.a();
            case 15:
                return FlvExtractor.a();
            default:
                return com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor.a();
        }
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public com.google.android.exoplayer2.extractor.Extractor[] createExtractors(Uri uri, Map map) {
        // As with the media3 overload, every variant reaches the helper, which gets this instance
        // with the URI and headers.
        switch (this.variant) {
        }
        return ExtractorFactoryHelper.a(this, uri, map);
    }

    @Override // androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(androidx.media3.exoplayer.analytics.PlayerId playerId) {
        // Only the player id is passed on; the variant plays no part in which progressive
        // extractor is made.
        return MediaParserExtractorAdapter.a(playerId);
    }

    /**
     * This overload has the same name as the one above but a different argument list; it serves
     * ChunkExtractor.Factory and returns a chunk extractor.
     */
    @Override // androidx.media3.exoplayer.source.chunk.ChunkExtractor.Factory
    public ChunkExtractor createProgressiveMediaExtractor(int i, androidx.media3.common.Format format, boolean z, List list, TrackOutput trackOutput, androidx.media3.exoplayer.analytics.PlayerId playerId) {
        // All six arguments, from the track type to the player id, are forwarded unchanged.
        return MediaParserChunkExtractor.a(i, format, z, list, trackOutput, playerId);
    }

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // The five ints Id3Decoder supplies for a frame are passed through unchanged, and the
        // returned boolean decides whether that frame is decoded.
        return Mp3Extractor.b(i, i2, i3, i4, i5);
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // The Bundle is handed over as is, and the object restored from it is returned as the
        // Bundleable.
        return TrackGroupArray.a(bundle);
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        // Variants 6 to 11 each select a different Transition helper. Any other variant uses
        // Transition.b; for example, variant 14 given 0.5f returns Transition.b(0.5f).
        switch (this.variant) {
            case 6:
                return Transition.a(f);
            case 7:
                return Transition.h(f);
            case 8:
                return Transition.f(f);
            case 9:
                return Transition.e(f);
            case 10:
                return Transition.c(f);
            case 11:
                return Transition.g(f);
            default:
                return Transition.b(f);
        }
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
    }

    @Override // com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
    public void invokeCallback(Invocation invocation) {
        // The invocation is forwarded as is; no result or status is returned to the bridge from
        // here.
        SharedInstances.a(invocation);
    }

    @Override // com.google.android.gms.cast.framework.CastStateListener
    public void onCastStateChanged(int i) {
        // Every Cast state change is passed straight to the static Cast.onCastStateChanged, so all
        // instances share whatever state that handler keeps.
        Cast.onCastStateChanged(i);
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelector.InvalidationListener
    public void onRendererCapabilitiesChanged(Renderer renderer) {
        // This instance is passed along with the renderer, so the helper can call back into it.
        RendererCapabilitiesHandler.a(this, renderer);
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelector.InvalidationListener
    public void onTrackSelectionsInvalidated() {
        // No selector or instance is passed, so the helper cannot tell which listener the
        // invalidation came from.
        DownloadHelper.b();
    }

    @Override // com.google.firebase.components.ComponentRegistrarProcessor
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        // The registrar's components are returned as they are, with no filtering or wrapping.
        return componentRegistrar.getComponents();
    }
}
