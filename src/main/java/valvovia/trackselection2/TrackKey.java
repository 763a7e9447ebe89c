/*
 * Identifies a track by group index, track index and an optional label. equals and hashCode use
 * the same three values, so the class can serve as a map or set key.
 */
package valvovia.trackselection2;

import android.text.TextUtils;

public final class TrackKey {
    public final int groupIndex;
    public final String label;
    public final int trackIndex;

    public TrackKey(int groupIndex, int trackIndex, String label) {
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.label = label;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes rather than using instanceof keeps equals symmetric.
        // TextUtils.equals treats two null labels as equal.
        if (obj == null || TrackKey.class != obj.getClass()) {
            return false;
        }
        TrackKey trackKey = (TrackKey) obj;
        return this.groupIndex == trackKey.groupIndex && this.trackIndex == trackKey.trackIndex && TextUtils.equals(this.label, trackKey.label);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // For group 1, track 2 and a null label, the hash is ((1 * 31) + 2) * 31 + 0 = 1023.
        int result = ((this.groupIndex * 31) + this.trackIndex) * 31;
        String label = this.label;
        return result + (label != null ? label.hashCode() : 0);
    }
}
