/*
 * Handles remote key presses on the player while its controls are hidden. Only key-down events are
 * handled. D-pad up, down and center bring the controls back. The two configured key codes trigger
 * the controls' previous or next action unless an ad is playing. A handled key returns true and
 * every other key returns false.
 */
package valvovia.player2;

import android.view.KeyEvent;
import android.view.View;

import alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment;

public final class PlayerKeyListener implements View.OnKeyListener {
    public final VideoFragment fragment;
    public final int prevKeyCode;
    public final int nextKeyCode;

    public PlayerKeyListener(VideoFragment videoFragment, int prevKeyCode, int nextKeyCode) {
        this.fragment = videoFragment;
        this.prevKeyCode = prevKeyCode;
        this.nextKeyCode = nextKeyCode;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        VideoFragment videoFragment = this.fragment;
        // Action 0 is ACTION_DOWN and visibility 0 is VISIBLE, so this branch runs only on
        // key-down while the control view is not visible.
        if (VideoFragment.playerControlsOf(videoFragment) != null && keyEvent.getAction() == 0 && VideoFragment.playerControlsOf(videoFragment).getPlayerControlView().getVisibility() != 0) {
            // D-pad up, down or center shows the hidden controls
            if (keyCode == 19 || keyCode == 20 || keyCode == 23) {
                videoFragment.showControlView();
                return true;
            }
            // If prevKeyCode equals one of the D-pad codes above, that branch takes it first;
            // during ads the key falls through and returns false.
            if (keyCode == this.prevKeyCode && !VideoFragment.isPlayingAdsOf(videoFragment)) {
                VideoFragment.playerControlsOf(videoFragment).clickPrev();
                return true;
            }
            if (keyCode == this.nextKeyCode && !VideoFragment.isPlayingAdsOf(videoFragment)) {
                VideoFragment.playerControlsOf(videoFragment).clickNext();
                return true;
            }
        }
        return false;
    }
}
