/*
 * Receives loaded Tvis items from the ads module manager; PlayerEventListener creates it when it
 * requests a load. The list contents are not read: outside sound mode and only if Tvis is not yet
 * marked shown, it marks it shown, sets the layout params and starts VPAID with the fragment's
 * isTvisClicked.
 */
package alnera.ru.ctv.VideoPlayer.Fragments;

import java.util.List;

import alnera.ru.ctv.Advert.VitrinaAds.AdsModuleManager;
import alnera.ru.domain.utils.LogD;

public final class TvisLoadListener implements AdsModuleManager.LoadTvisListener {

    public final PlayerEventListener playerListener;

    public TvisLoadListener(PlayerEventListener playerListener) {
        this.playerListener = playerListener;
    }

    @Override
    public final void onReceived(List tvisList) {
        VideoFragment fragment = playerListener.fragment;
        if (!fragment.is_sound_mode) {
            if (!VideoFragment.isTvisShownInInitPlayerOf(fragment)) {
                LogD.d("TvisDebug", "tvisRequested!");
                VideoFragment.markTvisShownInInitPlayer(fragment);
                VideoFragment.callSetHbbLayoutParams(fragment);
                VideoFragment videoFragment = playerListener.fragment;
                videoFragment.startVpaid(videoFragment.isTvisClicked);
            }
        }
    }
}
