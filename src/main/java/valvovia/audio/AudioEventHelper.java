package valvovia.audio;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

/**
 * The default bodies of the AudioRendererEventListener callbacks, taking the listener as their first
 * argument. As in the interface, a listener that does not handle an event ignores it, so none of
 * them does anything.
 */
public final class AudioEventHelper {
    /**
     * Private so the class is never instantiated; every member is static.
     */
    private AudioEventHelper() {
    }

    public static void onAudioCodecError(AudioRendererEventListener listener, Exception exception) {
    }

    public static void onAudioDecoderInitialized(AudioRendererEventListener listener, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    public static void onAudioDecoderReleased(AudioRendererEventListener listener, String decoderName) {
    }

    public static void onAudioDisabled(AudioRendererEventListener listener, DecoderCounters decoderCounters) {
    }

    public static void onAudioEnabled(AudioRendererEventListener listener, DecoderCounters decoderCounters) {
    }

    /**
     * This overload and the next one differ only in the extra DecoderReuseEvaluation; both leave
     * the format unused.
     */
    public static void onAudioInputFormatChanged(AudioRendererEventListener listener, Format format) {
    }

    public static void onAudioInputFormatChanged(AudioRendererEventListener listener, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    public static void onAudioPositionAdvancing(AudioRendererEventListener listener, long playoutStartSystemTimeMs) {
    }

    public static void onAudioSinkError(AudioRendererEventListener listener, Exception exception) {
    }

    public static void onAudioTrackInitialized(AudioRendererEventListener listener, AudioSink.AudioTrackConfig audioTrackConfig) {
    }

    public static void onAudioTrackReleased(AudioRendererEventListener listener, AudioSink.AudioTrackConfig audioTrackConfig) {
    }

    /**
     * Buffer size, its duration in milliseconds and time since last feed are all discarded; an
     * underrun produces no log or counter here.
     */
    public static void onAudioUnderrun(AudioRendererEventListener listener, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    public static void onSkipSilenceEnabledChanged(AudioRendererEventListener listener, boolean skipSilenceEnabled) {
    }
}
