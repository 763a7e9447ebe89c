/*
 * Provides one shared, stateless DynamicFormatFilter. Each decision is deferred to the static
 * lambda method on BufferSizeAdaptationBuilder$DynamicFormatFilter$$CC, which receives the format,
 * the track bitrate and the initial-selection flag unchanged.
 */
package valvovia.trackselection2;

import androidx.media2.exoplayer.external.Format;
import androidx.media2.exoplayer.external.trackselection.BufferSizeAdaptationBuilder;
import androidx.media2.exoplayer.external.trackselection.BufferSizeAdaptationBuilder$DynamicFormatFilter$$CC;

public final class FormatFilter implements BufferSizeAdaptationBuilder.DynamicFormatFilter {
    /**
     * The class has no fields, so this single instance can serve every caller.
     */
    public static final FormatFilter INSTANCE = new FormatFilter();

    @Override // androidx.media2.exoplayer.external.trackselection.BufferSizeAdaptationBuilder.DynamicFormatFilter
    public final boolean isFormatAllowed(Format format, int trackBitrate, boolean isInitialSelection) {
        return BufferSizeAdaptationBuilder$DynamicFormatFilter$$CC._lambda$static$0$BufferSizeAdaptationBuilder$DynamicFormatFilter$$CC(format, trackBitrate, isInitialSelection);
    }
}
