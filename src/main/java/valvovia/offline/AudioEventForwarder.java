/*
 * Implements AudioRendererEventListener by handing every callback, together with this instance, to
 * the static method of the same name on AudioEventHelper. The class holds no state, so its
 * behaviour is whatever the helper does. Arguments pass through unchanged and in their original
 * order.
 */
package valvovia.offline;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

import valvovia.audio.AudioEventHelper;

public final class AudioEventForwarder implements AudioRendererEventListener {
    @Override // androidx.media3.exoplayer.audio.AudioRendererEventListener
    public final void onAudioCodecError(Exception exception) {
        // Codec failures and sink failures arrive on separate callbacks, and both reach the helper
        // with the exception untouched.
        AudioEventHelper.onAudioCodecError(this, exception);
    }

    @Override // androidx.media3.exoplayer.audio.AudioRendererEventListener
    public final void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        // Both timing values are forwarded as received, with no conversion or check here.
        AudioEventHelper.onAudioDecoderInitialized(this, decoderName, initializedTimestampMs, initializationDurationMs);
    }

    @Override // androidx.media3.exoplayer.audio.AudioRendererEventListener
    public final void onAudioDecoderReleased(String decoderName) {
        AudioEventHelper.onAudioDecoderReleased(this, decoderName);
    }

    @Override // androidx.media3.exoplayer.audio.AudioRendererEventListener
    public final void onAudioDisabled(DecoderCounters decoderCounters) {
        AudioEventHelper.onAudioDisabled(this, decoderCounters);
    }

    @Override // androidx.media3.exoplayer.audio.AudioRendererEventListener
    public final void onAudioEnabled(DecoderCounters decoderCounters) {
        AudioEventHelper.onAudioEnabled(this, decoderCounters);
    }

    public final void onAudioInputFormatChanged(Format format) {
        AudioEventHelper.onAudioInputFormatChanged(this, format);
    }

    @Override // androidx.media3.exoplayer.audio.AudioRendererEventListener
    public final void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        AudioEventHelper.onAudioInputFormatChanged(this, format, decoderReuseEvaluation);
    }

    @Override // androidx.media3.exoplayer.audio.AudioRendererEventListener
    public final void onAudioPositionAdvancing(long playoutStartSystemTimeMs) {
        // The start time is passed on as is; no time base conversion happens here.
        AudioEventHelper.onAudioPositionAdvancing(this, playoutStartSystemTimeMs);
    }

    @Override // androidx.media3.exoplayer.audio.AudioRendererEventListener
    public final void onAudioSinkError(Exception exception) {
        AudioEventHelper.onAudioSinkError(this, exception);
    }

    @Override // androidx.media3.exoplayer.audio.AudioRendererEventListener
    public final void onAudioTrackInitialized(AudioSink.AudioTrackConfig audioTrackConfig) {
        // Track initialization and track release forward the same AudioTrackConfig type to their
        // own helper methods.
        AudioEventHelper.onAudioTrackInitialized(this, audioTrackConfig);
    }

    @Override // androidx.media3.exoplayer.audio.AudioRendererEventListener
    public final void onAudioTrackReleased(AudioSink.AudioTrackConfig audioTrackConfig) {
        AudioEventHelper.onAudioTrackReleased(this, audioTrackConfig);
    }

    @Override // androidx.media3.exoplayer.audio.AudioRendererEventListener
    public final void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        // The three underrun figures are passed as separate values, and none of them is combined
        // or checked here.
        AudioEventHelper.onAudioUnderrun(this, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
    }

    @Override // androidx.media3.exoplayer.audio.AudioRendererEventListener
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        // The new skip-silence setting is forwarded as a plain boolean.
        AudioEventHelper.onSkipSilenceEnabledChanged(this, skipSilenceEnabled);
    }
}
