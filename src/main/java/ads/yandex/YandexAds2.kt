package ads.yandex

import ads.player.InstreamVideoPlayer
import android.view.View

/**
 * A loaded Yandex instream ad slot and the player it is bound to. isActive marks the slot chosen
 * to play.
 */
class YandexAds2(val videoPlayer: InstreamVideoPlayer?) {
    var isActive = false

    fun show() {
        val player = videoPlayer ?: return
        player.playerContainer?.visibility = View.VISIBLE
        player.playerView?.visibility = View.VISIBLE
        player.resumeVideo()
    }
}
