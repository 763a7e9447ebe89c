/*
 * Routes the system back press for a VideoFragment: while the ads module manager reports Tvis
 * expanded, back stops VPAID; otherwise the view model's processBackPress handles it. super(true)
 * registers the callback enabled.
 */
package alnera.ru.ctv.VideoPlayer.Fragments;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {

    public final VideoFragment fragment;

    public BackPressCallback(VideoFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        if (VideoFragment.adsModuleManagerOf(fragment) != null && VideoFragment.adsModuleManagerOf(fragment).isTvisExpanded()) {
            VideoFragment.callStopVpaid(fragment);
        } else {
            fragment.viewModel.processBackPress();
        }
    }
}
