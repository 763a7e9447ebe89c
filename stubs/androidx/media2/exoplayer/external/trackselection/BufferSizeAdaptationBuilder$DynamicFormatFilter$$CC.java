// Stand-in for androidx.media2.exoplayer.external.trackselection
// .BufferSizeAdaptationBuilder$DynamicFormatFilter$$CC (media2-exoplayer, not served; the name is
// kept as its callers use it): the body of the default DynamicFormatFilter, which filters nothing.
package androidx.media2.exoplayer.external.trackselection;

import androidx.media2.exoplayer.external.Format;

public final class BufferSizeAdaptationBuilder$DynamicFormatFilter$$CC {
    private BufferSizeAdaptationBuilder$DynamicFormatFilter$$CC() {
    }

    /** Every format is allowed, whatever the bitrate and whether it is the first selection. */
    public static boolean _lambda$static$0$BufferSizeAdaptationBuilder$DynamicFormatFilter$$CC(Format format, int trackBitrate, boolean isInitialSelection) {
        return true;
    }
}
