/*
 * Orders Format objects by bitrate from highest to lowest. For bitrates 500 and 800, comparing the
 * 500 format with the 800 format returns 300, which places the 800 format first.
 */
package valvovia.trackselection2;

import androidx.media2.exoplayer.external.Format;

import java.util.Comparator;

public final class BitrateDescendingComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ((Format) second).bitrate - ((Format) first).bitrate;
    }
}
