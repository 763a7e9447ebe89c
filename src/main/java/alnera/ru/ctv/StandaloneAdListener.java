/*
 * Relays callbacks from the standalone ad system into MainActivity. isPlayingAds updates the
 * activity's ad-playing state only when it changes, restoring player state when ads stop.
 * onStandaloneEvent dispatches by event type: opening a BraviVio roll, showing premium, showing
 * controls, storing advertising data, or announcing a closed slot and possibly restoring the
 * default orientation. Other event types are only logged.
 */
package alnera.ru.ctv;

import kotlinx.coroutines.flow.MutableSharedFlow;

import alnera.ru.ctv.Advert.StandaloneAdInterface;
import alnera.ru.ctv.ui.ads.IsAdPlayingData;
import alnera.ru.domain.ProfileType;
import alnera.ru.domain.utils.LogD;

import ru.alnera.ads.events.StandaloneEvent;
import ru.alnera.ads.events.typeslot.PropertySlotEvent;
import ru.alnera.ads.events.typeslot.TypeSlotEvent;

public final class StandaloneAdListener implements StandaloneAdInterface {

    public final MainActivity activity;

    public StandaloneAdListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void isPlayingAds(boolean status, TypeSlotEvent typeSlotEvent) {
        // Repeated reports of the same status are ignored, so the reset below runs once per change
        // to false.
        if (MainActivity.isAdPlaying(activity) != status) {
            if (!status) {
                // The midroll changes are undone before the new state is published.
                MainActivity.getPlayerFragment(activity).resetChangesAfterMidrolls();
                activity.resetBackgroundsDuringMidrolls();
            }
            MainActivity.setAdPlayingData(activity, new IsAdPlayingData(status, typeSlotEvent));
        }
    }

    @Override
    public void onStandaloneEvent(StandaloneEvent event) {
        LogD.d("onStandaloneEvent", "event is:" + event);
        if (event instanceof StandaloneEvent.BraviVioHasEnable) {
            // If there is no ad container, the bravivio request is dropped.
            if (MainActivity.getAdContainer(activity) != null) {
                StandaloneEvent.BraviVioHasEnable bravivioHasEnable = (StandaloneEvent.BraviVioHasEnable) event;
                final TypeSlotEvent typeSlotEvent;
                // Kids slot only when a player fragment exists and its profile is KIDS; with no
                // player fragment the default slot is used.
                boolean isKidsProfile = MainActivity.getPlayerFragment(activity) != null && MainActivity.getPlayerFragment(activity).getProfileType() == ProfileType.KIDS;
                if (isKidsProfile) {
                    typeSlotEvent = new TypeSlotEvent.BraviVio(PropertySlotEvent.KIDS_SLOT);
                } else {
                    typeSlotEvent = new TypeSlotEvent.BraviVio(PropertySlotEvent.DEFAULT_SLOT);
                }
                MainActivity.getStandaloneAd(activity).openRoll(typeSlotEvent, MainActivity.getAdContainer(activity), activity.mainViewModel.isMuted());
                if (MainActivity.getPlayerFragment(activity) != null) {
                    // hasAdBlocks reaches the player fragment's auto-pause manager only when a
                    // player fragment exists.
                    MainActivity.getPlayerFragment(activity).setMidRollsInAutoPauseManager(bravivioHasEnable.getHasAdBlocks());
                }
            }
        } else if (event instanceof StandaloneEvent.DisableAdsClick) {
            activity.showPremiumFromAds();
        } else if (event instanceof StandaloneEvent.ShowVisibleControls) {
            MainActivity.showVisibleControls(activity);
        } else if (event instanceof StandaloneEvent.OnAdvertisingInstall) {
            // Order: the id is saved in the presets repository first, then the activity is
            // notified and applies it.
            activity.presetsRepository.saveUserGaid(((StandaloneEvent.OnAdvertisingInstall) event).getAdvertising());
            MainActivity.onAdvertisingInstalled(activity);
            MainActivity.applyAdvertising(activity, ((StandaloneEvent.OnAdvertisingInstall) event).getAdvertising());
        } else if (event instanceof StandaloneEvent.SlotHasClosed) {

            if (MainActivity.getActiveFragment(activity) != null) {
                LogD.d("onStandaloneEvent", "fragment is visibile: " + MainActivity.getActiveFragment(activity).isVisible() + " isAdded: " + MainActivity.getActiveFragment(activity).isAdded());
            } else {
                LogD.d("onStandaloneEvent", "fragment is null");
            }
            MutableSharedFlow mutableSharedFlow = MainActivity.getSlotClosedFlow(activity);
            // tryEmit never suspends; if the flow cannot take the value without suspending it
            // returns false and the slot type is dropped.
            mutableSharedFlow.tryEmit(((StandaloneEvent.SlotHasClosed) event).getTypeSlotEvent());

            // The default orientation is restored only after a pre-roll or post-roll closes, with
            // the active fragment visible and added and no visible player fragment; closing a
            // pre-roll while the player fragment is visible changes nothing.
            if ((((StandaloneEvent.SlotHasClosed) event).getTypeSlotEvent() instanceof TypeSlotEvent.PostRoll || ((StandaloneEvent.SlotHasClosed) event).getTypeSlotEvent() instanceof TypeSlotEvent.PreRoll)
                    && MainActivity.getActiveFragment(activity) != null
                    && MainActivity.getActiveFragment(activity).isVisible() && MainActivity.getActiveFragment(activity).isAdded()
                    && (MainActivity.getPlayerFragment(activity) == null || !MainActivity.getPlayerFragment(activity).isVisible())
            ) {
                MainActivity.getActiveFragment(activity).setDefaultOrientation();
            }
        }
    }
}
