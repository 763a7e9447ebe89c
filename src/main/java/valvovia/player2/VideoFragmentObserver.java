/*
 * Sends lifecycle observer updates to one of three VideoFragment handlers picked by
 * switching_field: player UI state for 0, UI events for 1, and EPG data state for any other value.
 */
package valvovia.player2;

import androidx.lifecycle.Observer;

import alnera.ru.common.utils.DataState;
import alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment;
import alnera.ru.ctv.ui.fragments.player.PlayerUiEvents;
import alnera.ru.ctv.ui.fragments.player.PlayerUiState;

public final class VideoFragmentObserver implements Observer {
    public final VideoFragment fragment;
    public final int switching_field;

    public VideoFragmentObserver(VideoFragment videoFragment, int i) {
        this.switching_field = i;
        this.fragment = videoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int i = this.switching_field;
        VideoFragment videoFragment = this.fragment;
        switch (i) {
            case 0:
                VideoFragment.onUiStateChanged(videoFragment, (PlayerUiState) value);
                return;
            case 1:
                VideoFragment.onUiEvent(videoFragment, (PlayerUiEvents) value);
                return;
            default:
                // Every value other than 0 and 1 ends up here, so the update is cast to DataState
                // and a value of another type throws ClassCastException.
                VideoFragment.onEpgStateChanged(videoFragment, (DataState) value);
                return;
        }
    }
}
