package valvovia.upstream;

import androidx.media3.common.C;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

/**
 * Time-to-first-byte estimate of a meter that does not measure it.
 */
public final class BandwidthTimeHelper {
    private BandwidthTimeHelper() {
    }

    /** No estimate is available, so the result is C.TIME_UNSET. */
    public static long getTimeToFirstByteEstimateUs(BandwidthMeter meter) {
        return C.TIME_UNSET;
    }
}
