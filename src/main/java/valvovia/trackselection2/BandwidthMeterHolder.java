/*
 * Bundles a media2 BandwidthMeter, a bitrate fraction and a duration in microseconds with a
 * mutable two-dimensional samples array, under the MediaMarker interface.
 */
package valvovia.trackselection2;

import androidx.media2.exoplayer.external.upstream.BandwidthMeter;

public final class BandwidthMeterHolder implements MediaMarker {
    public final BandwidthMeter bandwidthMeter;
    public final float bitrateFraction;
    public final long durationUs;
    /**
     * Not set by the constructor, so it stays null until something assigns it.
     */
    public long[][] samples;

    public BandwidthMeterHolder(BandwidthMeter bandwidthMeter, float bitrateFraction, long durationUs) {
        this.bandwidthMeter = bandwidthMeter;
        this.bitrateFraction = bitrateFraction;
        this.durationUs = durationUs;
    }
}
