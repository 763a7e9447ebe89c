package player

import android.content.Context
import android.widget.FrameLayout
import app.vast.VastListener
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import dat.sdk.R
import java.util.Timer

/**
 * The view of one VAST loader. Child 0 is the video view; the ad UI is drawn over it. Its id is
 * first_container or second_container after the loader's name, so the manager finds it by id.
 */
class ContentProgressSource(context: Context) : FrameLayout(context) {
    var viewName = ""
    val playerView = VastVideoView(context)
    var vastPlayer: VastVideoView? = null
    var videoAdPlayer: VideoAdPlayer? = null
    var adPlayer: VastAdPlayer? = null
    var adMediaInfo: AdMediaInfo? = null
    var progressTimer: Timer? = null
    var viewInterface: VastListener? = null

    val vastUiContainer: FrameLayout
        get() = this

    val contentProgressProvider = ContentProgressProvider {
        VideoProgressUpdate(playerView.currentPosition.toLong(), playerView.duration.toLong())
    }

    init {
        addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setName(name: String) {
        viewName = name
        id = if (name == context.getString(R.string.first)) R.id.first_container else R.id.second_container
    }

    fun getName(): String = viewName

    fun initVideoPlayer(context: Context) {
        vastPlayer = playerView
        val player = VastAdPlayer(context, playerView)
        adPlayer = player
        videoAdPlayer = player
    }

    fun setVastViewInterface(listener: VastListener) {
        viewInterface = listener
    }
}
