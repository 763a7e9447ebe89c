/*
 * Sends touches on player views to one of four VideoFragment handlers picked by switching_field.
 * The handler's boolean is returned, so the handler decides whether the touch is consumed.
 */
package valvovia.player2;

import android.view.MotionEvent;
import android.view.View;

import alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment;

public final class VideoFragmentTouchListener implements View.OnTouchListener {
    public final VideoFragment fragment;
    public final int switching_field;

    public VideoFragmentTouchListener(VideoFragment videoFragment, int i) {
        this.switching_field = i;
        this.fragment = videoFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        int i = this.switching_field;
        VideoFragment videoFragment = this.fragment;
        switch (i) {
            case 0:
                // Each handler also gets the touched view, so one handler can serve several views.
                return VideoFragment.onBravivioTouch(videoFragment, view, event);
            case 1:
                return VideoFragment.onControlsTouch(videoFragment, view, event);
            case 2:
                return VideoFragment.onPlayerTouch(videoFragment, view, event);
            // All values other than 0, 1 and 2 go to the bravivio controls handler.
            default:
                return VideoFragment.onBravivioControlsTouch(videoFragment, view, event);
        }
    }
}
