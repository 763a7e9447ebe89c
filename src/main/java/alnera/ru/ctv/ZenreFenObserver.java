/*
 * One-shot LiveData observer that opens a ZenreFen roll: on its first change it unregisters
 * itself, applies the current value as ad category code, clears the ads manager's ZenreFen data
 * and opens the roll with the kids or default slot.
 */
package alnera.ru.ctv;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import ru.alnera.ads.events.typeslot.PropertySlotEvent;
import ru.alnera.ads.events.typeslot.TypeSlotEvent;

public final class ZenreFenObserver implements Observer {
    public final boolean isKids;
    public final MainActivity activity;

    public final LiveData liveData;

    public ZenreFenObserver(MainActivity activity, LiveData liveData, boolean isKids) {
        this.activity = activity;
        this.liveData = liveData;
        this.isKids = isKids;
    }

    @Override
    public void onChanged(Object t) {
        // Unregistering first limits each registration to one roll.
        this.liveData.removeObserver(this);
        if (MainActivity.getStandaloneAd(activity) != null) {
            if (liveData.getValue() != null) {
                MainActivity.getStandaloneAd(activity).setAdCategoryCode((String) liveData.getValue());
            }
            // Cleared before the roll opens; this runs only when a standalone ad exists, otherwise
            // the data is left as it is.
            MainActivity.getAdsManager(activity).setZenreFenData(null);
            final TypeSlotEvent typeSlotEvent;
            if (isKids) {
                typeSlotEvent = new TypeSlotEvent.ZenreFen(PropertySlotEvent.KIDS_SLOT);
            } else {
                typeSlotEvent = new TypeSlotEvent.ZenreFen(PropertySlotEvent.DEFAULT_SLOT);
            }
            MainActivity.getStandaloneAd(activity).openRoll(typeSlotEvent, MainActivity.getAdContainer(activity), activity.mainViewModel.isMuted());
        }
    }
}
