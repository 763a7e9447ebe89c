/*
 * Plays a filler chain of stub videos to cover a given time. setVideoDuration builds linkChain by
 * taking links of the "sq" quality by priority, lowest show count first and longest first, until
 * the time is used up. playNextLink hands the head link to the VideoView, and each completion
 * loads the next one. The prepared callback starts or pauses playback depending on pendingStart
 * and completionPending, and tracker events mark the start and end of the stub. The view is
 * created in init, so videoView exists before any other call.
 */
package stub

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.RelativeLayout
import android.widget.VideoView
import callbacks.StubPlayerListener
import ads.configurator.AdsConfigurator
import dat.sdk.R
import dat.sdk.library.configurator.data.ExtendedEventParams
import dat.sdk.library.configurator.data.StubLink
import dat.sdk.library.configurator.data.StubMap
import dat.sdk.library.configurator.data.StubOneQualityMap
import dat.sdk.library.configurator.data.StubPriority
import dat.sdk.library.configurator.enums.TrackerEnum
import debuglog.Log2
import valvovia.format.MessageFormatter

class StubPlayer2 (
    private val context: Context,
    val stubMap: StubMap,
    var eventParams: ExtendedEventParams?
) {

    /**
     * Time still to fill, in seconds.
     */
    private var videoDuration = 0.0
    private val qualityKey = "sq"
    val linkChain = ArrayList<StubLink>()

    /**
     * Lets the stub-start event go out once until suspendVideo resets it.
     */
    private var needsStartEvent = true
    /**
     * Set by fillChain when a link is taken. It keeps the outer loop in setVideoDuration going.
     */
    private var linkAdded = false
    var listener: StubPlayerListener? = null

    init { createVideoView() }

    fun setVideoDuration(videoDurationMs: Long) {
        Log2.logWithTime(StringBuilder("StubPlayer.setVideoDuration(").append(videoDurationMs).append(") time="), "msg")
        // Goes through Float, so 30500 ms becomes 30.5.
        videoDuration = (videoDurationMs / 1000.0F).toDouble()
        if (StubMap.stabMapIsNotEmpty(stubMap)) {
            MessageFormatter.logWithTime("StubPlayer.createMediaItems() time=", "msg")
            // A new duration replaces the old chain.
            linkChain.clear()
            // Show counts are reset on each pass. Passes repeat while time remains and the last
            // pass added a link, so a pass that finds nothing ends the loop even with time left.
            do {
                linkAdded = false
                stubMap.resetShowedInStabMap()
                val stubOneQualityMap = stubMap.getStubOneQualityMapOrEmpty(qualityKey)

                fillChain(stubOneQualityMap, StubPriority.FIRST)
                fillChain(stubOneQualityMap, StubPriority.SECOND)
                fillChain(stubOneQualityMap, StubPriority.THIRD)
            } while (videoDuration > 0 && linkAdded)
        }
    }

    /**
     * Example: 30 s left and links of 20, 15 and 10: 20 is taken (10 left), 15 does not fit and is
     * skipped, and 10 is taken (0 left).
     */
    fun fillChain(stubOneQualityMap: StubOneQualityMap, priority: StubPriority) {
        val stubOnePriorityArr = stubOneQualityMap.getStabOnePriorityArrayOrEmpty(priority)

        var oneTagIsTaken: Boolean
        do {
            // THIRD repeats its search while time remains and a link was taken. FIRST and SECOND
            // run one round per call.
            if (videoDuration <= 0) {
                break
            }
            oneTagIsTaken = false

            val showCountListAscending = stubOnePriorityArr.getShowCountListAscending(videoDuration, if (priority == StubPriority.THIRD) null else false)
            for (showCount in showCountListAscending) {

                val withoutSC = if (priority == StubPriority.THIRD) null else false
                val list = stubOnePriorityArr.filter(withoutSC, showCount, null, null, videoDuration)
                val sortByDurationDescending = list.sortByDurationDescending()

                for (link in sortByDurationDescending) {
                    if (link.duration > videoDuration) {
                        continue
                    } else {
                        linkChain.add(link)
                        oneTagIsTaken = true
                        linkAdded = true
                        videoDuration -= link.duration
                    }
                }
            }
        } while (videoDuration > 0 && priority == StubPriority.THIRD && oneTagIsTaken)
    }

    //region Player

    fun createVideoView() {
        // The view is centered at full width. Its MediaController is anchored to the view and
        // hidden.
        videoView = VideoView(context).apply view@{
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            }
            setMediaController(
                MediaController(context).apply {
                    setAnchorView(this@view)
                    setMediaPlayer(this@view)
                    visibility = View.GONE
                }
            )
            id = R.id.stub_container
        }
        // Listeners are attached once, when the view is created.
        setListeners()
    }

    lateinit var videoView: VideoView

    var isFirstPlay = true
    /**
     * When set, the next prepare starts playback at once instead of pausing.
     */
    var pendingStart = false

    /**
     * True while links are queued or one is still playing.
     */
    fun hasMoreContent(): Boolean {
        return linkChain.isNotEmpty() || isPlaying
    }

    /**
     * Clears the flags so that, after the next prepare, the start event is sent again.
     */
    fun suspendVideo() {
        videoView.suspend()

        needsStartEvent = true
        isPlaying = false
        isReady = false
        completionPending = false
    }

    /**
     * Set by prepare and used up by resumeVideoView2, so each prepared video is started at most
     * once.
     */
    private var isReady = false

    /**
     * Set when a completion has queued the next link, so that link plays as soon as it is
     * prepared.
     */
    var completionPending = false

    private fun onPrepared2(mediaPlayer: MediaPlayer) {
        isReady = true
        if (pendingStart) {
            pendingStart = false
            resumeVideoView2()
        } else {
            // Keeps the prepared video paused until resumeVideoView2 is called.
            videoView.pause()
            if (completionPending) resumeVideoView2()
        }
    }

    fun resumeVideoView2() {
        // Does nothing before prepare. With pendingStart still true it starts playback without
        // sending the start event.
        if (isReady) {
            isReady = false
            videoView.requestFocus()
            videoView.start()
            listener?.onStubResumed()
            isPlaying = true

            if (needsStartEvent && !pendingStart) {
                AdsConfigurator.sendEvent(TrackerEnum.CLIENT_STUB_START, eventParams)
                needsStartEvent = false
            }
        }
    }

    //endregion

    //region Listeners

    private fun setListeners() {
        videoView.setOnCompletionListener { onCompletion(it) }
        videoView.setOnErrorListener { mp: MediaPlayer?, what: Int, extra: Int ->
            onError(
                    mp,
                    what,
                    extra
            )
        }
        videoView.setOnPreparedListener { onPrepared2(it) }
    }

    //endregion

    //region Chain

    fun playNextLink(): Boolean {
        // An empty chain ends the stub and sends the end event.
        if (linkChain.isEmpty()) {
            isPlaying = false
            AdsConfigurator.sendEvent(TrackerEnum.CLIENT_STUB_END, eventParams)
            return false
        }
        // The head is loaded and removed, and isPlaying turns true before the new video is
        // prepared.
        videoView.setVideoURI(Uri.parse(linkChain[0].url))
        linkChain.removeAt(0)

        isPlaying = true
        return true
    }

    var isPlaying = false

    private fun onCompletion(mediaPlayer: MediaPlayer) {
        if (playNextLink()) {
            completionPending = true
        } else {
            // The last link has finished, so the listener is told the stub is done.
            completionPending = false
            listener?.onStubCompleted()
        }
    }

    /**
     * Returning true marks the error as handled, so VideoView does not call the completion
     * listener. The end event and callback are sent only when the stub map has entries.
     */
    private fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        isPlaying = false
        if (StubMap.stabMapIsNotEmpty(stubMap)) {
            AdsConfigurator.sendEvent(TrackerEnum.CLIENT_STUB_END, eventParams)
            listener?.onStubCompleted()
        }
        return true
    }

    //endregion
}
