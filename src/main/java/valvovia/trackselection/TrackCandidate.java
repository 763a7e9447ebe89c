/*
 * Ranks a track by two booleans captured at construction, support under the masked format-support
 * value and the default selection flag, so that candidates can be compared.
 */
package valvovia.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.common.collect.ComparisonChain;

public final class TrackCandidate implements Comparable {
    public final boolean isDefault;
    public final boolean isSupported;

    public TrackCandidate(int maskedFormatSupport, Format format) {
        // Bit 1 of selectionFlags is the default-track flag, so flags 3 and 1 both give true.
        this.isDefault = (format.selectionFlags & 1) != 0;
        this.isSupported = DefaultTrackSelector.isSupported(maskedFormatSupport, false);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        TrackCandidate trackCandidate = (TrackCandidate) obj;
        // compareFalseFirst puts false below true, so support decides first and the default flag
        // only breaks ties; e.g. a supported non-default track ranks above an unsupported default
        // one.
        return ComparisonChain.start().compareFalseFirst(this.isSupported, trackCandidate.isSupported).compareFalseFirst(this.isDefault, trackCandidate.isDefault).result();
    }
}
