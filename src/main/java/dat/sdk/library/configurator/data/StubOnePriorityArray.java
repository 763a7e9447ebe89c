/*
 * List of stub links for one priority, with query helpers. Each helper builds and returns a new
 * collection, so none of them reorders or trims this list.
 */
package dat.sdk.library.configurator.data;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

/**
 * Stub links of one priority. A null filter argument does not filter on that value.
 */
public class StubOnePriorityArray extends ArrayList<StubLink> {

    /**
     * Distinct show counts, ascending, of the links that fit into maxDuration seconds.
     */
    public List<Integer> getShowCountListAscending(double maxDuration, @Nullable Boolean showed) {
        // The TreeSet drops duplicates and keeps ascending order, so counts 2, 0, 2 become [0, 2].
        final TreeSet<Integer> counts = new TreeSet<>();
        // maxDuration is inclusive, so a link exactly that long is kept, and showed narrows the
        // links only when it is non-null.
        for (StubLink link : filter(showed, null, null, null, maxDuration)) {
            counts.add(link.getShowCount());
        }
        return new ArrayList<>(counts);
    }

    /**
     * Each non-null argument narrows the result. The bounds are inclusive and duration needs an
     * exact match, so minDuration 10 with maxDuration 20 keeps links of 10, 15 and 20. With all
     * five arguments null, every link is copied.
     */
    public StubOnePriorityArray filter(@Nullable Boolean showed, @Nullable Integer showCount,
                                       @Nullable Double minDuration, @Nullable Double duration,
                                       @Nullable Double maxDuration) {
        final StubOnePriorityArray result = new StubOnePriorityArray();
        for (StubLink link : this) {
            if (showed != null && link.isShowed() != showed) continue;
            if (showCount != null && link.getShowCount() != showCount) continue;
            if (minDuration != null && link.getDuration() < minDuration) continue;
            if (duration != null && link.getDuration() != duration) continue;
            if (maxDuration != null && link.getDuration() > maxDuration) continue;
            result.add(link);
        }
        return result;
    }

    public List<StubLink> sortByDurationDescending() {
        final List<StubLink> sorted = new ArrayList<>(this);
        // Only the copy is sorted by StubLink's descending comparator, so this list keeps its own
        // order.
        Collections.sort(sorted, new StubLink.DurationComparatorDescending());
        return sorted;
    }
}
