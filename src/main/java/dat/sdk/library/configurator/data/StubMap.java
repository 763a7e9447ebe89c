/*
 * Nested stub catalogue: quality key, then priority, then a list of StubLink. The static helpers
 * accept a null map and walk every quality and priority, skipping null lists. The OrEmpty lookup
 * saves callers a null check, and the reset walks every link.
 */
package dat.sdk.library.configurator.data;

import androidx.annotation.Nullable;

import java.util.HashMap;

/**
 * Stub clips of the config by quality key (such as "sq"), then by priority.
 */
public class StubMap extends HashMap<String, StubOneQualityMap> {

    /**
     * Returns true as soon as any list holds a link; a map whose lists are all null or empty
     * counts as empty.
     */
    public static boolean stabMapIsNotEmpty(@Nullable StubMap stubMap) {
        if (stubMap == null) return false;
        for (StubOneQualityMap qualityMap : stubMap.values()) {
            for (StubOnePriorityArray links : qualityMap.values()) {
                if (links != null && !links.isEmpty()) return true;
            }
        }
        return false;
    }

    /**
     * True when some stub clip lasts exactly durationSec seconds.
     */
    public static boolean stabMapContainsDuration(@Nullable StubMap stubMap, int durationSec) {
        if (stubMap == null) return false;
        for (StubOneQualityMap qualityMap : stubMap.values()) {
            for (StubOnePriorityArray links : qualityMap.values()) {
                // filter with only duration set needs an exact double match, so a request for 15
                // seconds matches a 15.0 link but not a 15.2 one.
                if (links != null && !links.filter(null, null, null, (double) durationSec, null).isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    public StubOneQualityMap getStubOneQualityMapOrEmpty(String qualityKey) {
        final StubOneQualityMap qualityMap = get(qualityKey);
        // The empty map returned for a missing key is not put into this map, so adding to it
        // changes nothing here.
        return qualityMap != null ? qualityMap : new StubOneQualityMap();
    }

    public void resetShowedInStabMap() {
        for (StubOneQualityMap qualityMap : values()) {
            for (StubOnePriorityArray links : qualityMap.values()) {
                // A null list is skipped rather than throwing while the showed flags are reset.
                if (links == null) continue;
                for (StubLink link : links) {
                    link.resetShowed();
                }
            }
        }
    }
}
