package ads.yandex

import ads.player.ExoInstreamAdPlayer
import ads.player.InstreamVideoPlayer
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import dat.sdk.R
import views.ViewBundle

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

    companion object {
        /**
         * The instream player of an ad in the container of the instream_ad_container layout: an
         * ExoInstreamAdPlayer in its player view, driven through an InstreamVideoPlayer.
         */
        @JvmStatic
        fun create(context: Context, container: RelativeLayout): YandexAds2 {
            val viewBundle = ViewBundle(container.findViewById(R.id.instream_ad_view), container, container.findViewById(R.id.player_view))
            return YandexAds2(InstreamVideoPlayer(context, viewBundle).apply {
                adPlayer = ExoInstreamAdPlayer(viewBundle.playerView, context)
                adPlayer.playerBridge = positionUpdater
            })
        }
    }
}
