/*
 * Provides a BandwidthMeter that measures nothing. Its bitrate estimate is 0, it offers no
 * transfer listener and it drops event listener registrations. The time-to-first-byte estimate
 * comes from BandwidthTimeHelper.
 */
package valvovia.offline;

import android.os.Handler;

import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import valvovia.upstream.BandwidthTimeHelper;

public final class NoOpBandwidthMeter implements BandwidthMeter {
    @Override // androidx.media3.exoplayer.upstream.BandwidthMeter
    public final void addEventListener(Handler handler, BandwidthMeter.EventListener eventListener) {
    }

    @Override // androidx.media3.exoplayer.upstream.BandwidthMeter
    public final long getBitrateEstimate() {
        return 0L;
    }

    @Override // androidx.media3.exoplayer.upstream.BandwidthMeter
    public final long getTimeToFirstByteEstimateUs() {
        return BandwidthTimeHelper.getTimeToFirstByteEstimateUs(this);
    }

    @Override // androidx.media3.exoplayer.upstream.BandwidthMeter
    public final TransferListener getTransferListener() {
        // No transfer listener is offered, so callers get null and must handle its absence.
        return null;
    }

    @Override // androidx.media3.exoplayer.upstream.BandwidthMeter
    public final void removeEventListener(BandwidthMeter.EventListener eventListener) {
    }
}
