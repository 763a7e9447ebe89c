/*
 * Implements VideoRendererEventListener by handing every callback, together with this instance and
 * the unchanged arguments, to the static method of the same name on VideoEventHelper. The class
 * keeps no state, so its behaviour is whatever the helper does.
 */
package valvovia.offline;

import androidx.media3.common.Format;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import valvovia.video.VideoEventHelper;

public final class VideoEventForwarder implements VideoRendererEventListener {
    @Override // androidx.media3.exoplayer.video.VideoRendererEventListener
    public final void onDroppedFrames(int count, long elapsedMs) {
        // The dropped-frame count and elapsed time are passed as received; nothing accumulates
        // here.
        VideoEventHelper.onDroppedFrames(this, count, elapsedMs);
    }

    @Override // androidx.media3.exoplayer.video.VideoRendererEventListener
    public final void onRenderedFirstFrame(Object output, long renderTimeMs) {
        // The output is typed as Object and forwarded without inspection.
        VideoEventHelper.onRenderedFirstFrame(this, output, renderTimeMs);
    }

    @Override // androidx.media3.exoplayer.video.VideoRendererEventListener
    public final void onVideoCodecError(Exception exception) {
        VideoEventHelper.onVideoCodecError(this, exception);
    }

    @Override // androidx.media3.exoplayer.video.VideoRendererEventListener
    public final void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        VideoEventHelper.onVideoDecoderInitialized(this, decoderName, initializedTimestampMs, initializationDurationMs);
    }

    @Override // androidx.media3.exoplayer.video.VideoRendererEventListener
    public final void onVideoDecoderReleased(String decoderName) {
        VideoEventHelper.onVideoDecoderReleased(this, decoderName);
    }

    @Override // androidx.media3.exoplayer.video.VideoRendererEventListener
    public final void onVideoDisabled(DecoderCounters decoderCounters) {
        VideoEventHelper.onVideoDisabled(this, decoderCounters);
    }

    @Override // androidx.media3.exoplayer.video.VideoRendererEventListener
    public final void onVideoEnabled(DecoderCounters decoderCounters) {
        VideoEventHelper.onVideoEnabled(this, decoderCounters);
    }

    @Override // androidx.media3.exoplayer.video.VideoRendererEventListener
    public final void onVideoFrameProcessingOffset(long totalProcessingOffsetUs, int frameCount) {
        // The offset total and the frame count are forwarded separately; no average is computed
        // here.
        VideoEventHelper.onVideoFrameProcessingOffset(this, totalProcessingOffsetUs, frameCount);
    }

    public final void onVideoInputFormatChanged(Format format) {
        VideoEventHelper.onVideoInputFormatChanged(this, format);
    }

    @Override // androidx.media3.exoplayer.video.VideoRendererEventListener
    public final void onVideoInputFormatChanged(Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        VideoEventHelper.onVideoInputFormatChanged(this, format, decoderReuseEvaluation);
    }

    @Override // androidx.media3.exoplayer.video.VideoRendererEventListener
    public final void onVideoSizeChanged(VideoSize videoSize) {
        // The VideoSize object goes through as is; no width or height is read here.
        VideoEventHelper.onVideoSizeChanged(this, videoSize);
    }
}
