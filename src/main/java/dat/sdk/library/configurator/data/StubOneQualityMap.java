/*
 * Map from priority to stub link lists; a missing priority yields a new empty list that is not
 * stored, so adding to it leaves the map unchanged.
 */
package dat.sdk.library.configurator.data;

import java.util.HashMap;

/**
 * Stub links of one quality, by priority.
 */
public class StubOneQualityMap extends HashMap<StubPriority, StubOnePriorityArray> {

    public StubOnePriorityArray getStabOnePriorityArrayOrEmpty(StubPriority priority) {
        final StubOnePriorityArray links = get(priority);
        return links != null ? links : new StubOnePriorityArray();
    }
}
