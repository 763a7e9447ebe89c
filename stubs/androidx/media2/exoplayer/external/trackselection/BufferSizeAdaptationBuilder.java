// Stand-in for androidx.media2.exoplayer.external.trackselection.BufferSizeAdaptationBuilder
// (media2-exoplayer, not served): only its DynamicFormatFilter, which decides whether a format may
// be chosen at a given track bitrate.
package androidx.media2.exoplayer.external.trackselection;

import androidx.media2.exoplayer.external.Format;

public final class BufferSizeAdaptationBuilder {
    private BufferSizeAdaptationBuilder() {
    }

    public interface DynamicFormatFilter {
        boolean isFormatAllowed(Format format, int trackBitrate, boolean isInitialSelection);
    }
}
