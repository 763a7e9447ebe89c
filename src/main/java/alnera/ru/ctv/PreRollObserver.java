/*
 * One-shot LiveData observer that opens a pre-roll ad: on its first change it unregisters itself,
 * applies the LiveData's current value as the ad category code, and opens the roll in the
 * activity's ad container with the kids or default slot.
 */
package alnera.ru.ctv;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import ru.alnera.ads.events.typeslot.PropertySlotEvent;
import ru.alnera.ads.events.typeslot.TypeSlotEvent;

public final class PreRollObserver implements Observer {
    public final boolean isKids;
    public final MainActivity activity;

    public final LiveData liveData;

    public PreRollObserver(MainActivity activity, LiveData liveData, boolean isKids) {
        this.activity = activity;
        this.liveData = liveData;
        this.isKids = isKids;
    }

    @Override
    public void onChanged(Object t) {
        // Removed first so a later value change cannot open a second pre-roll.
        liveData.removeObserver(this);
        if (MainActivity.getStandaloneAd(activity) != null) {
            // Reads liveData.getValue() rather than the argument; a null value leaves the category
            // code unchanged.
            if (liveData.getValue() != null) {
                MainActivity.getStandaloneAd(activity).setAdCategoryCode((String) liveData.getValue());
            }
            final TypeSlotEvent typeSlotEvent;
            if (isKids) {
                typeSlotEvent = new TypeSlotEvent.PreRoll(PropertySlotEvent.KIDS_SLOT);
            } else {
                typeSlotEvent = new TypeSlotEvent.PreRoll(PropertySlotEvent.DEFAULT_SLOT);
            }
            MainActivity.getStandaloneAd(activity).openRoll(typeSlotEvent, MainActivity.getAdContainer(activity), activity.mainViewModel.isMuted());
        }
    }
}
