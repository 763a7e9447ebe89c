/*
 * Binds one track of a TrackGroup to a renderer index and caches that track's Format at
 * construction; subclasses supply a support level and a pairwise preference test.
 */
package valvovia.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public abstract class TrackGroupSelection {
    public final Format format;
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;

    public TrackGroupSelection(TrackGroup trackGroup, int rendererIndex, int trackIndex) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        // The format is read once here, so trackIndex must be valid for trackGroup when the object
        // is built.
        this.format = trackGroup.getFormat(trackIndex);
    }

    public abstract int getSupportLevel();

    public abstract boolean isPreferredOver(TrackGroupSelection trackGroupSelection);
}
