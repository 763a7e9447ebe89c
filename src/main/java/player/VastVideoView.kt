package player

import android.content.Context
import android.widget.VideoView

/**
 * The VideoView a VAST ad plays in. state is 1 while it plays, 2 while paused and 0 otherwise.
 */
class VastVideoView(context: Context) : VideoView(context) {
    var state = 0

    override fun start() {
        super.start()
        state = 1
    }

    override fun pause() {
        super.pause()
        state = 2
    }

    override fun stopPlayback() {
        super.stopPlayback()
        state = 0
    }
}
