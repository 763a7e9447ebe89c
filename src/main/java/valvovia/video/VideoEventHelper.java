/*
 * Static empty bodies for VideoRendererEventListener callbacks; the listener is passed first, and
 * no method reads an argument, keeps state or returns a value, so calls may come in any order or
 * number.
 */
package valvovia.video;

import androidx.media3.common.Format;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

/**
 * The default bodies of the VideoRendererEventListener callbacks, taking the listener as their first
 * argument. As in the interface, a listener that does not handle an event ignores it, so none of
 * them does anything.
 */
public final class VideoEventHelper {
    /**
     * Private: the class is never instantiated.
     */
    private VideoEventHelper() {
    }

    public static void onDroppedFrames(VideoRendererEventListener listener, int count, long elapsedMs) {
    }

    /**
     * The output is typed Object, so any render target, or null, passes through unread.
     */
    public static void onRenderedFirstFrame(VideoRendererEventListener listener, Object output, long renderTimeMs) {
    }

    public static void onVideoCodecError(VideoRendererEventListener listener, Exception exception) {
    }

    public static void onVideoDecoderInitialized(VideoRendererEventListener listener, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    public static void onVideoDecoderReleased(VideoRendererEventListener listener, String decoderName) {
    }

    public static void onVideoDisabled(VideoRendererEventListener listener, DecoderCounters decoderCounters) {
    }

    public static void onVideoEnabled(VideoRendererEventListener listener, DecoderCounters decoderCounters) {
    }

    /**
     * The offset is in microseconds and the count is in frames; neither is summed or stored.
     */
    public static void onVideoFrameProcessingOffset(VideoRendererEventListener listener, long totalProcessingOffsetUs, int frameCount) {
    }

    public static void onVideoInputFormatChanged(VideoRendererEventListener listener, Format format) {
    }

    /**
     * Overloads the two-argument form by arity; routing a call to either one has the same empty
     * effect.
     */
    public static void onVideoInputFormatChanged(VideoRendererEventListener listener, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    public static void onVideoSizeChanged(VideoRendererEventListener listener, VideoSize videoSize) {
    }
}
