package valvovia.kidscontrols

import alnera.ru.ctv.R
import alnera.ru.ctv.ui.player.controls.KidsMobilePlayerControls

/**
 * Pause callback of the kids controls: shows the pause icon while playing and the play icon while
 * paused. source 0 is a tap on the button; 1 is a pause from auto-pause, which also keeps the
 * controls on screen while paused.
 */
class KidsPauseCallback(
    private val controls: KidsMobilePlayerControls,
    private val source: Int
) : (Boolean) -> Unit {
    override fun invoke(isPlaying: Boolean) {
        controls.controlPauseImageView.setImageResource(
            if (isPlaying) R.drawable.player_controller_ic_pause else R.drawable.player_controller_ic_play
        )
        if (source == 1 && !isPlaying) {
            controls.showControlView()
        }
    }
}
