/*
 * Static defaults for ExoTrackSelection callbacks: each ignores its arguments, does nothing, and
 * returns a fixed value where one is required.
 */
package valvovia.trackselection;

import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.util.List;

public abstract class TrackSelectionDefaults {
    public static long getMinimumUpdateIntervalMs(ExoTrackSelection exoTrackSelection) {
        // Returns Long.MIN_VALUE for every selection, whatever its state.
        return Long.MIN_VALUE;
    }

    public static void onDiscontinuity(ExoTrackSelection exoTrackSelection) {
    }

    public static void onPlaybackStateChanged(ExoTrackSelection exoTrackSelection, boolean z) {
    }

    public static void onSelected(ExoTrackSelection exoTrackSelection) {
    }

    public static boolean shouldCancelChunkLoad(ExoTrackSelection exoTrackSelection, long j, Chunk chunk, List list) {
        // Always false, so a chunk load is never cancelled through this default.
        return false;
    }
}
