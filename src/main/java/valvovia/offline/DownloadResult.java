/*
 * Holds the outcome of one download in final fields set once by the constructor: the Download, a
 * cancellation flag, a list of tracks and an optional exception.
 */
package valvovia.offline;

import androidx.media3.exoplayer.offline.Download;

import java.util.ArrayList;
import java.util.List;

public final class DownloadResult {
    public final boolean cancelled;
    public final Download download;
    public final Exception error;
    /**
     * The constructor takes an ArrayList, but the field is typed as List, so readers see only the
     * List interface.
     */
    public final List tracks;

    public DownloadResult(Download download, boolean cancelled, ArrayList tracks, Exception error) {
        this.download = download;
        this.cancelled = cancelled;
        this.tracks = tracks;
        this.error = error;
    }
}
