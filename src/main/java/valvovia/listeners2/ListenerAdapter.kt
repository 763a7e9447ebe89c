/*
 * Implements many single-method callback interfaces in one class, and each callback is forwarded
 * to a handler that works on delegate. Most methods cast delegate to the type their handler
 * expects, so one instance serves only the callbacks that match the object it was built with, and
 * any other call fails with ClassCastException. Where one interface method serves several handlers
 * (ad instance creation, accept, handle, logError), kind picks the branch, and any unlisted kind
 * falls into the else branch. No state is kept beyond the two constructor values.
 */
package valvovia.listeners2

import android.graphics.Canvas
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.core.os.CancellationSignal
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.SpecialEffectsController
import androidx.media2.common.SessionPlayer
import androidx.media2.player.g0
import androidx.media2.session.MediaController
import androidx.media3.common.util.Consumer
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.decoder.DecoderOutputBuffer
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.ProgressiveDownloader
import androidx.media3.exoplayer.scheduler.RequirementsWatcher
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import com.applovin.impl.j4
import com.applovin.impl.mediation.e_2
import com.applovin.impl.sdk.c_2
import com.applovin.impl.sdk.d_2
import com.applovin.mediation.adapter.MaxAdapter
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.source.rtsp.RtpDataLoadable
import com.google.android.exoplayer2.source.rtsp.RtspMessageChannel
import com.google.android.exoplayer2.source.rtsp.f_2
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.ironsource.a0
import com.ironsource.b0
import com.ironsource.d0
import com.ironsource.fn
import com.ironsource.h0
import com.ironsource.js
import com.ironsource.l6
import com.ironsource.mediationsdk.p_2
import com.ironsource.n6
import com.ironsource.pd
import com.ironsource.v5
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.buildlight.VastResult
import com.yandex.div.data.ErrorsCollectorEnvironment
import com.yandex.div.json.ParsingErrorLogger
import java.util.concurrent.BlockingQueue
import kotlin.jvm.internal.Ref
import alnera.ru.ctv.Cast.CastLegacy
import media.ContentProgressSource
import valvovia.diverrors.ErrorCollectorHost
import valvovia.divparsing.TemplateErrorLogger
import valvovia.dropdown.ExpandableController
import valvovia.mediaplayer.Mediator
import valvovia.rtsp.RtspSessionState
import valvovia.rtsp.TransportChannel
import valvovia.subtitles.SubtitleDecoder2
import valvovia.subtitles.SubtitleOutputBuffer2
import valvovia.views.ViewUtils
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

/**
 * Shared callback adapter: [kind] selects which handler a callback is forwarded to,
 * [delegate] is the object that handler works on.
 */
class ListenerAdapter(val delegate: Any, val kind: Int) : EventListener.Factory, NonNullConsumer<Any>,
    RequirementsWatcher.Listener, CacheWriter.ProgressListener, BinarySearchSeeker.SeekTimestampConverter,
    d0, p_2.c_2, n6, CastStateListener, MaxAdapter.OnCompletionListener,
    AccessibilityViewCommand, ParsingErrorLogger, ProgressiveMediaExtractor.Factory,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener, Deferred.DeferredHandler<Any>, c_2.b_2,
    RtpDataLoadable.EventListener, CanvasCompat.CanvasOperation, Continuation<Any, Any>,
    CancellationSignal.OnCancelListener, Mediator, ContentProgressProvider, Consumer<Any>,
    MediaController.ControllerCallbackRunnable, DecoderOutputBuffer.Owner<DecoderOutputBuffer> {

    /**
     * The factory is picked by kind: 5 goes to fn, 7 to l6, and every other value, including
     * unexpected ones, goes to pd, each with the delegate, request data and instance factory.
     */
    override fun a(adRequestData: b0, adInstanceFactory: h0): a0 {
        return when (this.kind) {
            5 -> fn.m(this.delegate as fn, adRequestData, adInstanceFactory)
            7 -> l6.m(this.delegate as l6, adRequestData, adInstanceFactory)
            else -> pd.b(this.delegate as pd, adRequestData, adInstanceFactory)
        }
    }

    /**
     * Forwards the flag with the delegate to v5.b and returns its possibly null result unchanged.
     */
    override fun a(isEnabled: Boolean): l6? {
        return v5.b(this.delegate as v5, isEnabled)
    }

    override fun notifyPlayerCallback(callback: SessionPlayer.PlayerCallback?) {
        // The !! throws NullPointerException if the session layer passes a null callback; the
        // playlist comes from the delegate's f field and the other two arguments are always null.
        callback!!.onPlaylistChanged((this.delegate as g0).f, null, null)
    }

    override fun a(item: c_2.a_2) {
        d_2.b(this.delegate as d_2, item)
    }

    /**
     * The delegate is a Kotlin Ref.ObjectRef, the wrapper for a captured mutable local, and is
     * handed to js.b with the possibly null age.
     */
    override fun a(age: String?) {
        js.b(this.delegate as Ref.ObjectRef<*>, age)
    }

    override fun accept(obj: Any) {
        // With kind 1 the VastResult goes into the delegate blocking queue, whose add throws
        // IllegalStateException if a bounded queue is full; with kind 26 the cues go to
        // SubtitleExtractor, and with every other kind they are appended to an
        // ImmutableList.Builder.
        when (this.kind) {
            1 -> (this.delegate as BlockingQueue<VastResult>).add(obj as VastResult)
            26 -> SubtitleExtractor.a(this.delegate as SubtitleExtractor, obj as CuesWithTiming)
            else -> (this.delegate as ImmutableList.Builder<CuesWithTiming>).add(obj as CuesWithTiming)
        }
    }

    /**
     * OkHttp asks for one listener per new Call, and Util.a derives it from the delegate listener.
     */
    override fun create(call: Call): EventListener {
        return Util.a(this.delegate as EventListener, call)
    }

    /**
     * Each call yields a fresh extractor from the delegate ExtractorsFactory, tagged with a player
     * id that may be null.
     */
    override fun createProgressiveMediaExtractor(playerId: PlayerId?): ProgressiveMediaExtractor {
        return ProgressiveMediaSource.Factory.a((this.delegate as ExtractorsFactory), playerId)
    }

    /**
     * The IMA SDK polls this for the content playback position, which comes straight from the
     * delegate.
     */
    override fun getContentProgress(): VideoProgressUpdate {
        return (this.delegate as ContentProgressSource).getContentProgress()
    }

    /**
     * Deferred calls this once the dependency is available. Kind 16 routes the provider to the
     * native component proxy, and any other kind treats the delegate as the remote config listener
     * and goes through RemoteConfigDeferredProxy.a.
     */
    override fun handle(handler: Provider<Any>) {
        when (this.kind) {
            16 -> CrashlyticsNativeComponentDeferredProxy.b(
                this.delegate as CrashlyticsNativeComponentDeferredProxy,
                handler
            )
            else -> RemoteConfigDeferredProxy.a(
                this.delegate as CrashlyticsRemoteConfigListener,
                handler
            )
        }
    }

    override fun logError(ex: Exception) {
        when (this.kind) {
            // Kind 13 adds the exception to the host's error list before passing it to the
            // environment logger, so it is recorded even if logging throws; other kinds go to
            // ErrorsCollectorEnvironment.a.
            13 -> {
                val errorCollectorHost: ErrorCollectorHost = this.delegate as ErrorCollectorHost
                errorCollectorHost.errors.add(ex)
                errorCollectorHost.environment.logger.logError(ex)
            }
            else -> ErrorsCollectorEnvironment.a(this.delegate as ErrorsCollectorEnvironment, ex)
        }
    }

    override fun logTemplateError(e: Exception?, divData: String?) {
        when (this.kind) {
        }
        // This adapter itself, not delegate, is passed on with the possibly null exception and
        // data, and kind does not change the path.
        TemplateErrorLogger.logTemplateError(this, e, divData)
    }

    override fun onCancel() {
        // Runs when the CancellationSignal is cancelled and hands the delegate operation to the
        // fragment special effects handler.
        SpecialEffectsController.Operation.a(this.delegate as SpecialEffectsController.Operation)
    }

    override fun onCastStateChanged(state: Int) {
        CastLegacy.handleCastStateChanged(this.delegate as CastLegacy, state)
    }

    /**
     * The delegate is cast to j4 while the handler lives in e_2, and both the status and the
     * string may be null.
     */
    override fun onCompletion(initializationStatus: MaxAdapter.InitializationStatus?, str: String?) {
        e_2.b(this.delegate as j4, initializationStatus, str)
    }

    /**
     * CacheWriter reports the content length, which may be unknown, the bytes cached so far and
     * the bytes newly cached since the last report, and all three go to ProgressiveDownloader.a.
     */
    override fun onProgress(contentLength: Long, bytesCached: Long, newBytesCached: Long) {
        ProgressiveDownloader.a(
            this.delegate as ProgressiveDownloader,
            contentLength,
            bytesCached,
            newBytesCached
        )
    }

    /**
     * notMetRequirements is a bit mask of the requirements not yet met, and is zero when all of
     * them are met.
     */
    override fun onRequirementsStateChanged(
        requirementsWatcher: RequirementsWatcher?,
        notMetRequirements: Int
    ) {
        DownloadManager.a(
            this.delegate as DownloadManager,
            requirementsWatcher,
            notMetRequirements
        )
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val mode: Int
        val expandCollapseController: ExpandableController = this.delegate as ExpandableController
        val materialAutoCompleteTextView: AutoCompleteTextView? = expandCollapseController.autoCompleteTextView
        // Only a present, non-editable dropdown is adjusted, so an editable or absent text field
        // leaves the end icon untouched.
        if (materialAutoCompleteTextView != null && !ViewUtils.isEditable(materialAutoCompleteTextView)) {
            // With touch exploration on, the end icon becomes not important for accessibility (2);
            // with it off, it becomes important (1).
            if (enabled) {
                mode = 2
            } else {
                mode = 1
            }
            ViewCompat.setImportantForAccessibility(expandCollapseController.endIconView, mode)
        }
    }

    override fun onTransportReady(str: String?, dataChannel: TransportChannel?) {
        val rtpDataChannel: RtspSessionState = this.delegate as RtspSessionState
        // The transport string is stored before anything else, and dataChannel must be non-null or
        // the !! below throws.
        rtpDataChannel.transport = str
        val binaryDataListener: RtspMessageChannel.InterleavedBinaryDataListener? =
            dataChannel!!.getInterleavedBinaryDataListener()
        val rtspMediaPeriod: f_2 = rtpDataChannel.mediaPeriod
        // When the channel offers an interleaved listener, it is registered under the channel's
        // local port and flag w is set, while m() runs in every case.
        if (binaryDataListener != null) {
            rtspMediaPeriod.e.k.listeners.put(dataChannel.getLocalPort(), binaryDataListener)
            rtspMediaPeriod.w = true
        }
        rtspMediaPeriod.m()
    }

    override fun perform(
        hostView: View?,
        arguments: AccessibilityViewCommand.CommandArguments?
    ): Boolean {
        // The drag handle's result tells the accessibility framework whether the command was
        // handled.
        return BottomSheetDragHandleView.a(this.delegate as BottomSheetDragHandleView, hostView, arguments)
    }

    /**
     * The decoder's buffer pool calls this, and the cast fails for any buffer that is not a
     * SubtitleOutputBuffer2.
     */
    override fun releaseOutputBuffer(buffer: DecoderOutputBuffer) {
        (this.delegate as SubtitleDecoder2).releaseOutputBuffer(buffer as SubtitleOutputBuffer2)
    }

    override fun run(canvas: Canvas?) {
        // The canvas may be null and is passed on unchecked.
        MaskableFrameLayout.b(this.delegate as MaskableFrameLayout, canvas)
    }

    override fun run(callback: MediaController.ControllerCallback?) {
        MediaController.a(this.delegate as MediaController, callback)
    }

    /**
     * Whatever SessionReportingCoordinator.b returns becomes the result of the chained Crashlytics
     * task.
     */
    override fun then(task: Task<Any>): Any {
        return SessionReportingCoordinator.b(this.delegate as SessionReportingCoordinator, task)
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        // The seeker searches in FLAC sample numbers, so the time is scaled by the sample rate and
        // clamped to the stream's samples; for example, at 44100 Hz, 1000000 µs maps to sample
        // 44100.
        return (this.delegate as FlacStreamMetadata).getSampleNumber(timeUs)
    }
}
