/*
 * Wraps an Android Spatializer and answers whether an audio Format with given AudioAttributes can
 * be spatialized: it builds a matching PCM AudioFormat and asks the Spatializer. The immersive
 * flag is computed once at construction; listener and handler are public mutable fields that
 * nothing here sets.
 */
package valvovia.trackselection;

import android.media.AudioFormat;
import android.media.Spatializer;
import android.os.Handler;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.util.Util;

public final class SpatializerHelper {
    public valvovia.spatializer.SpatializerListener listener;
    public final boolean immersiveAudioEnabled;
    public Handler handler;
    public final Spatializer spatializer;

    public SpatializerHelper(Spatializer spatializer) {
        this.spatializer = spatializer;
        // Any nonzero immersive audio level counts as enabled; the value is read once and not
        // refreshed.
        this.immersiveAudioEnabled = spatializer.getImmersiveAudioLevel() != 0;
    }

    public final boolean isSpatializationSupported(Format format, AudioAttributes audioAttributes) {
        int i;
        // E-AC-3 JOC with 16 channels is checked as 12 channels.
        if ("audio/eac3-joc".equals(format.sampleMimeType) && format.channelCount == 16) {
            i = 12;
        } else {
            i = format.channelCount;
        }
        // Encoding 2 is AudioFormat.ENCODING_PCM_16BIT, and the channel mask comes from the
        // adjusted count, so a 16-channel E-AC-3 JOC format is masked as 12 channels.
        AudioFormat.Builder channelMask = new AudioFormat.Builder().setEncoding(2).setChannelMask(Util.getAudioTrackChannelConfig(i));
        int i2 = format.sampleRate;
        // A rate of -1 marks an unset value, so the builder keeps its default rate; e.g. 48000 is
        // set explicitly.
        if (i2 != -1) {
            channelMask.setSampleRate(i2);
        }
        // The attributes are converted to the platform android.media.AudioAttributes before the
        // query.
        return spatializer.canBeSpatialized(audioAttributes.getAudioAttributesV21().audioAttributes, channelMask.build());
    }
}
