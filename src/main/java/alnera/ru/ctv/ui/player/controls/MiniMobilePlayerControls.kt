/*
 * Compact mobile player controls that inflate their layout into the given container, wire each
 * button to the optional listener inherited from PlayerControls, and reflect player state (mute,
 * sound-only, cast, quality, pause) by switching view visibility. setChannel does the per-channel
 * setup: it reapplies sound-only mode, hides picture-in-picture and casting for web-view channels,
 * stops any active cast session, and then configures the cast button. setProgram shows the current
 * programme title and animates a timeline bar to the programme's progress percentage. Views are
 * looked up in initializers that run in declaration order after the inflating init block.
 */
package alnera.ru.ctv.ui.player.controls

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.gms.cast.framework.CastButtonFactory

import alnera.ru.common.models.epg.EpgData
import alnera.ru.common.models.epg.PairEpgData
import alnera.ru.common.usecases.epg.CurrentEpgUseCase
import alnera.ru.common.utils.DataState
import alnera.ru.ctv.Others.Utils
import alnera.ru.ctv.Others.isTablet
import alnera.ru.ctv.R
import alnera.ru.domain.models.playlist.ChannelData

class MiniMobilePlayerControls(
    controlsContainer: ViewGroup,
    currentEpgUseCase: CurrentEpgUseCase,
    isLocked: Boolean,
) : PlayerControls(controlsContainer, false, currentEpgUseCase, isLocked) {

    init {
        // The layout has to be inflated before the views below are looked up
        View.inflate(controlsContainer.context, R.layout.player_mini_controls_mobile, controlsContainer)
    }

    private val channelNameTextView = controlsContainer.findViewById<TextView>(R.id.channel_name_text_view)
    private val epgInformation = controlsContainer.findViewById<TextView>(R.id.epg_text_view)

    private val timelineView: View = controlsContainer.findViewById(R.id.timeline_view)
    private val timelineContainer: FrameLayout = controlsContainer.findViewById(R.id.timeline_container)
    private var timelineAnimator: ValueAnimator? = null

    /**
     * Public, and its selected state mirrors the paused state that the listener reports back
     * through its callback.
     */
    val controlPauseImageView: ImageView
    private val unMuteButton: ImageView
    private val fullScreenImageView: ImageView
    private val googleCastTextView: TextView
    private val onlySoundIcon: ImageView
    private val ratingTextView = controlsContainer.findViewById<TextView>(R.id.age_text_view)
    private val cropIcon: ImageView
    private val pipIcon: ImageView
    private val qualityButton: View

    override val playerControlView: PlayerControlView

    init {
        // When the listener is null, clicking does nothing and the selected state stays as it was.
        controlPauseImageView = controlsContainer.findViewById<ImageView>(R.id.control_pause).also {
            it.setOnClickListener {
                listener?.onPauseClicked { isPaused ->
                    controlPauseImageView.isSelected = isPaused
                }
            }
        }

        unMuteButton = controlsContainer.findViewById<ImageView>(R.id.unmute_button).apply {
            setOnClickListener { setLastChannelMuted(false) }
        }

        fullScreenImageView = controlsContainer.findViewById<ImageView>(R.id.fullscreen_image_view).apply {
            setOnClickListener {
                listener?.onFullScreenButtonClicked()
            }
        }

        googleCastTextView = controlsContainer.findViewById(R.id.textGoogleCast)
        onlySoundIcon = controlsContainer.findViewById<ImageView>(R.id.sound_image_view).apply {
            setOnClickListener {
                listener?.onlySound()
            }
        }


        cropIcon = controlsContainer.findViewById<ImageView>(R.id.crop_icon).apply {
            setOnClickListener {
                listener?.onCropClicked()
            }
            // The crop icon is forced visible only on tablets; on phones it keeps the visibility
            // set in the layout.
            if(controlsContainer.context.isTablet()) { visibility = View.VISIBLE }
        }

        pipIcon = controlsContainer.findViewById<ImageView>(R.id.buttonImageInImage).apply {
            setOnClickListener { listener?.startPictureInPicture() }
            // This check only covers the initial state, because setChannel works out PiP
            // visibility again for each channel.
            if (!Utils.isPipAvailable(context)) visibility = View.GONE
        }

        qualityButton = controlsContainer.findViewById<View>(R.id.buttonQuality).apply {
            setOnClickListener { listener?.showQuality() }
        }

        playerControlView = controlsContainer.findViewById(R.id.player_control_view)
    }

    override fun setLastChannelMuted(isMuted: Boolean) {
        super.setLastChannelMuted(isMuted)
        // The unmute button is shown only while muted, and clicking it calls this method with
        // false, which hides the button again.
        unMuteButton.isVisible = isMuted
    }

    override fun updateCropIcon(isFull: Boolean) {
        cropIcon.setImageResource(
            if (isFull) R.drawable.player_controller_crop_full
            else R.drawable.player_controller_crop_def
        )
    }

    override fun switchOnlySound(isEnabled: Boolean) {
        super.switchOnlySound(isEnabled)
        // On tablets the crop icon is hidden during sound-only mode and shown otherwise; on phones
        // it is left untouched.
        if (cropIcon.context.isTablet()) {
            cropIcon.isVisible = !isEnabled
        }
        onlySoundIcon.isVisible = isEnabled
    }

    override fun setQualityVisibility(visibility: Int) {
        super.setQualityVisibility(visibility)
        qualityButton.visibility = visibility
    }

    override fun setChannel(channel: ChannelData) {
        // Reapplies the current onlySound flag so the icons match it before the channel-specific
        // visibility below is set.
        switchOnlySound(onlySound)
        channelNameTextView.text = channel.ruName
        // PiP is hidden if any one holds: web-view channel, sound-only mode, or PiP unavailable on
        // the device.
        val pipVisibility = if (channel.isUseWebViewPlayer || onlySound || !Utils.isPipAvailable(
                pipIcon.context
            )
        ) View.GONE else View.VISIBLE
        pipIcon.isVisible = pipVisibility == View.VISIBLE

        // Web-view channels cannot be cast, so a playing cast session is stopped, the listener is
        // told, and the cast label is hidden.
        if (channel.isUseWebViewPlayer) {
            cast?.let {
                if (it.isPlaying()) {
                    it.forceStop()
                    listener?.onCastStop()
                    setCastStatus(false)
                }
            }
        }

        // The control view hides itself after 5000 ms without interaction.
        playerControlView.setShowTimeoutMs(5000)

        initializeCastFunction(channel)
    }

    private fun initializeCastFunction(channel: ChannelData) {
        // Casting needs both a cast object and a channel that does not use the web-view player.
        val isCastAvailable = cast != null && !channel.isUseWebViewPlayer

        if (isCastAvailable) {
            val castButton = listener?.getMiniCastButton()
            castButton?.let {
                CastButtonFactory.setUpMediaRouteButton(it.context, it)
            }
            // The non-null assertion holds because isCastAvailable already checked cast; if the
            // listener returns no button, the parent visibility call below does nothing.
            cast!!.initializeCast(channel)
            (castButton?.parent as View?)?.visibility = View.VISIBLE
        } else {
            (listener?.getMiniCastButton()?.parent as View?)?.visibility = View.GONE
        }
    }

    override fun setProgram(epg: DataState<PairEpgData>) {
        // Only a Data state with a non-null currentEpg counts as a programme; any other state
        // falls through to the reset branch.
        val programme = (epg as? DataState.Data)?.item?.currentEpg
        if (programme != null) {
            // Posting defers the work until the container has been laid out, so its width is
            // measured rather than 0.
            timelineContainer.post {
                epgInformation.apply {
                    this.text = programme.title
                    isVisible = true
                }
                setProgramRating(programme)

                val layoutParams = timelineView.layoutParams
                val timelineContainerWidth = timelineContainer.width
                // Progress is a percentage, so with a 600 px container and progress 40,
                // pixelFactor is 6 and the target width is 240 px; a null progress gives 0.
                val pixelFactor = timelineContainerWidth / 100f

                val startAnimatedWidth = timelineView.measuredWidth
                val endAnimatedWidth = (pixelFactor * (programme.progress ?: 0)).toInt()
                // The animation runs from the bar's current measured width to the target over 250
                // ms and writes each value into the same LayoutParams object.
                timelineAnimator = ValueAnimator.ofInt(startAnimatedWidth, endAnimatedWidth)
                timelineAnimator?.addUpdateListener { valueAnimator ->
                    layoutParams.width = valueAnimator.animatedValue as Int
                    timelineView.layoutParams = layoutParams
                }
                timelineAnimator?.duration = 250
                timelineAnimator?.start()
            }
        } else {
            // isInvisible keeps the text view's space reserved in the layout, unlike GONE.
            epgInformation.apply {
                text = ""
                isInvisible = true
            }

            setProgramRating(null)

            // Without a programme, the bar collapses to zero width immediately, with no animation.
            timelineView.apply {
                val layoutParams = this.layoutParams
                layoutParams.width = 0
                this.layoutParams = layoutParams
            }
        }
    }

    override fun notifyChannelListChanged(channels: List<ChannelData>) {}

    @SuppressLint("SetTextI18n")
    private fun setProgramRating(epg: EpgData?) {
        // The rating label is always hidden, whatever epg is passed.
        ratingTextView.visibility = View.GONE
    }

    override fun pausePlayer() {
        // Uses the same callback as the pause button click, so the button's selected state stays
        // in sync with the player.
        listener?.onPauseClicked { isPaused ->
            controlPauseImageView.isSelected = isPaused
        }
    }

    override fun setCastStatus(enabled: Boolean) {
        // The cast label is shown only while casting is enabled.
        googleCastTextView.isVisible = enabled
    }

    override fun switchSubtitles(isVisible: Boolean, isEnabled: Boolean) {
    }

    override fun showControlView() {
        // Show and hide are delegated to the ExoPlayer control view, which applies the timeout set
        // in setChannel.
        playerControlView.show()
    }

    override fun hideControlView() {
        playerControlView.hide()
    }

    override fun showPauseButton() {
        controlPauseImageView.isVisible = true
    }

    override fun hidePauseButton() {
        controlPauseImageView.isVisible = false
    }
}
