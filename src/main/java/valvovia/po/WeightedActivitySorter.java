/*
 * Ranks chooser activities by how recently and how heavily each was picked. It indexes the given
 * activities by component, scores them from the history list newest first with a decaying factor,
 * then sorts the list in place. The lookup map is a field that is reused across calls and cleared
 * at the start of each sort.
 */
package valvovia.po;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import androidx.appcompat.widget.ActivityChooserModel$ActivityResolveInfo;
import androidx.appcompat.widget.ActivityChooserModel$ActivitySorter;
import androidx.appcompat.widget.ActivityChooserModel$HistoricalRecord;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Sorts activity resolve infos based on historical data.
 */
public final class WeightedActivitySorter implements ActivityChooserModel$ActivitySorter {

    public HashMap infoByComponent;

    /**
     * The kind argument changes nothing; every value yields an empty map.
     */
    public WeightedActivitySorter(int kind) {
        switch (kind) {
            case 2:
                infoByComponent = new HashMap();
                return;
            default:
                infoByComponent = new HashMap();
                return;
        }
    }

    public WeightedActivitySorter() {
        infoByComponent = new HashMap();
    }

    @Override
    public void sort(Intent intent, List activities, List historicalRecords) {
        final HashMap componentDistances = infoByComponent;
        // Clearing first drops the previous call's entries, which would otherwise match history to
        // stale activities.
        componentDistances.clear();

        final int activityCount = activities.size();
        for (int i = 0; i < activityCount; i++) {
            ActivityChooserModel$ActivityResolveInfo activity = (ActivityChooserModel$ActivityResolveInfo) activities.get(i);
            // Weights restart at zero so that scores from an earlier sort do not build up.
            activity.weight = 0.0f;
            final ActivityInfo activityInfo = activity.resolveInfo.activityInfo;
            final ComponentName componentName = new ComponentName(activityInfo.packageName,
                    activityInfo.name);
            // When two activities share a component, only the later one stays in the map, so only
            // it can gain weight.
            componentDistances.put(componentName, activity);
        }

        final int lastShareIndex = historicalRecords.size() - 1;
        float nextRecordWeight = 1.0f;
        // Walks from the end of the history, treating later records as more recent.
        for (int i = lastShareIndex; i >= 0; i--) {
            ActivityChooserModel$HistoricalRecord historicalRecord =
                    (ActivityChooserModel$HistoricalRecord) historicalRecords.get(i);
            final ActivityChooserModel$ActivityResolveInfo activity =
                    (ActivityChooserModel$ActivityResolveInfo) componentDistances.get(historicalRecord.activity);
            if (activity != null) {
                activity.weight += historicalRecord.weight * nextRecordWeight;
                // The decay advances only for records that matched an activity; three matching
                // records of weight 1 give 1 + 0.95 + 0.9025 = 2.8525.
                nextRecordWeight *= 0.95f;
            }
        }

        // The order comes from the elements' own compareTo, which sees the weights just set.
        Collections.sort(activities);
    }
}
