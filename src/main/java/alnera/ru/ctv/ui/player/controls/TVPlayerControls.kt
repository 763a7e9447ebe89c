/*
 * Builds the TV remote player overlay by inflating a layout into the given container and wiring
 * its buttons to the shared listener from PlayerControls. The constructor finds every view once
 * and keeps it in a field, and the overridden methods later update those views when the caller
 * pushes a channel, EPG data, subtitle, crop, quality or mute state. Any wired button gaining
 * focus shows the PlayerControlView, so D-pad navigation keeps the overlay visible. Next and
 * previous react both to clicks and to the D-pad key that points their way, and isRtl swaps left
 * and right.
 */
package alnera.ru.ctv.ui.player.controls

import android.graphics.PorterDuff
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.PlayerControlView
import alnera.ru.common.models.epg.EpgData
import alnera.ru.common.models.epg.PairEpgData
import alnera.ru.common.usecases.epg.CurrentEpgUseCase
import alnera.ru.common.utils.DataState
import alnera.ru.ctv.Others.GlideManager
import alnera.ru.ctv.R
import alnera.ru.domain.models.playlist.ChannelData

/**
 * The superclass receives true as its second argument for this TV variant; isLocked is passed
 * through unchanged.
 */
class TVPlayerControls(
    controlsContainer: ViewGroup,
    currentEpgUseCase: CurrentEpgUseCase,
    private val isRtl: Boolean,
    isLocked: Boolean
) : PlayerControls(controlsContainer, true, currentEpgUseCase, isLocked) {

    private val channelNameTextView: TextView
    private val channelIconImageView: ImageView
    private val epgInformation: TextView
    private val seekBarDuration: SeekBar
    private val epgRatingTextView: TextView
    private val nextEpgInformation: TextView
    private val nextEpgRatingTextView: TextView
    private val controlNextImageView: ImageView
    private val controlPrevImageView: ImageView
    /**
     * Public, unlike the other views, so outside code can reach the pause button; requestFocus
     * also sends focus here.
     */
    val controlPauseImageView: ImageView
    private val favIcon: ImageView
    private val favContainer: View
    private val reportImageView: View
    private val backIconView: View
    private val epgIconView: View
    private val subtitlesContainer: View
    private val subtitlesIcon: ImageView
    private val cropIcon: ImageView
    private val cropContainer: View
    private val qualityContainer: View
    private val muteIconView: View

    /**
     * Assigned in init from the inflated layout; showControlView and hideControlView drive its
     * visibility.
     */
    override val playerControlView: PlayerControlView

    /**
     * Attaches a listener to each view that only reacts to focus being gained. Losing focus does
     * nothing, so hiding stays with the PlayerControlView.
     */
    private fun addFocusChangeListener(vararg views: View) {
        views.forEach {
            it.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) showControlView()
            }
        }
    }

    private fun setChannelIcon(channel: ChannelData) {
        // With no image URL the update_icon drawable is loaded instead, so a previous channel's
        // logo never stays on screen.
        val icon = if (channel.image != null) {
            GlideManager.getGlideUrl(channelIconImageView.context, channel.image!!)
        } else {
            R.drawable.update_icon
        }
        Glide.with(channelIconImageView)
            .load(icon)
            .into(channelIconImageView)
    }

    private fun setChannelName(channel: ChannelData) {
        // Only the number prefix is coloured. For number 5 and name "News" the text is "5. News",
        // the first "." is at index 1, and the span covers 0..2, i.e. "5.". With no number the
        // plain name is shown.
        val channelName = if (channel.number != null) {
            val programInfo = "${channel.number}. ${channel.ruName}"
            val span = SpannableString(programInfo)
            span.setSpan(
                ForegroundColorSpan(channelNameTextView.resources.getColor(R.color.colorTextNumberOfChannel)),
                0,
                span.toString().indexOf(".", 0) + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span
        } else channel.ruName
        channelNameTextView.text = channelName
    }

    /**
     * A null epgData hides the title and progress bar and clears the text. The rating view is
     * passed the same value either way.
     */
    private fun setCurrentEpg(epgData: EpgData?) {
        if (epgData != null) {
            epgInformation.text = epgData.title
            epgInformation.visibility = View.VISIBLE

            // Requires a non-null progress whenever epgData is present; a null value throws here.
            val progressValue = epgData.progress!!

            // The bar's max is set to 100 in init, so progress is read as a percentage: 40 fills
            // 40% of the bar.
            seekBarDuration.progress = progressValue
            seekBarDuration.visibility = View.VISIBLE
        } else {
            epgInformation.visibility = View.INVISIBLE
            epgInformation.text = ""
            seekBarDuration.visibility = View.INVISIBLE
        }
        setProgramRating(epgRatingTextView, epgData)
    }

    /**
     * Mirrors setCurrentEpg for the next programme. getNextProgram builds the text, and there is
     * no progress bar.
     */
    private fun setNextEpg(epgData: EpgData?) {
        if (epgData != null) {
            nextEpgInformation.text = getNextProgram(epgData)
            nextEpgInformation.visibility = View.VISIBLE
        } else {
            nextEpgInformation.visibility = View.INVISIBLE
            nextEpgInformation.text = ""
        }
        setProgramRating(nextEpgRatingTextView, epgData)
    }

    init {
        // With a root given, the layout is attached to controlsContainer and the container is
        // returned, so every findViewById below searches it.
        val view = View.inflate(controlsContainer.context, R.layout.player_controls_tv, controlsContainer)

        channelNameTextView = view.findViewById(R.id.programInformation)
        channelIconImageView = view.findViewById(R.id.channelIcon)

        epgInformation = view.findViewById(R.id.epgInformation)
        seekBarDuration = view.findViewById(R.id.seek_bar_duration)
        seekBarDuration.thumb = view.resources.getDrawable(R.drawable.bg_full_alpha_stroke_aplha)
        seekBarDuration.max = 100

        epgRatingTextView = view.findViewById(R.id.ratingInformation)
        nextEpgInformation = view.findViewById(R.id.epgNextInformation)
        nextEpgRatingTextView = view.findViewById(R.id.nextRatingInformation)

        controlNextImageView = view.findViewById(R.id.control_next)
        controlPrevImageView = view.findViewById(R.id.control_prev)
        controlPauseImageView = view.findViewById<ImageView>(R.id.control_pause).apply {
            // The lambda reads controlPauseImageView only when a click happens, which is after
            // init has assigned it.
            setOnClickListener {
                // The listener reports the new play state back through the callback, which picks the
                // pause or play icon to match it.
                listener?.onPauseClicked { isPlaying -> this@TVPlayerControls.controlPauseImageView.setImageResource(if (isPlaying) R.drawable.player_controller_ic_pause else R.drawable.player_controller_ic_play) }
            }
        }

        controlNextImageView.apply {
            setOnClickListener { listener?.onNextClicked() }

            // Returning false leaves the key unconsumed, so the system still handles it after the
            // matching arrow key has fired a click.
            setOnKeyListener { _, keyCode, event ->
                handleNextKey(keyCode, this@TVPlayerControls, this, if (isRtl) KeyEvent.KEYCODE_DPAD_LEFT else KeyEvent.KEYCODE_DPAD_RIGHT, event)
                false
            }
        }

        controlPrevImageView.apply {
            setOnKeyListener { _, keyCode, event ->
                handlePrevKey(keyCode, this@TVPlayerControls, this, if (isRtl) KeyEvent.KEYCODE_DPAD_RIGHT else KeyEvent.KEYCODE_DPAD_LEFT, event)
                false
            }

            setOnClickListener { listener?.onPrevClicked() }
        }


        favIcon = view.findViewById(R.id.favourite_button)
        // The favourite container is forced visible no matter what the layout sets.
        favContainer = view.findViewById<View>(R.id.favourite_container).apply {
            visibility = View.VISIBLE
            setOnClickListener { listener?.onFavouriteClicked() }
        }

        reportImageView = view.findViewById<View>(R.id.report_container).apply {
            setOnClickListener { listener?.showReport() }
        }

        backIconView = view.findViewById<View>(R.id.back_icon).apply {
            setOnClickListener { listener?.onBackClicked() }
        }
        epgIconView = view.findViewById<View>(R.id.epg_container).apply {
            setOnClickListener { listener?.showEpg() }
        }

        subtitlesContainer = view.findViewById<View>(R.id.subtitles_container).apply {
            setOnClickListener { listener?.switchSubtitles() }
        }
        subtitlesIcon = view.findViewById(R.id.subtitles_image_view)
        cropIcon = view.findViewById(R.id.crop_icon)
        cropContainer = view.findViewById<View>(R.id.crop_container).apply {
            setOnClickListener { listener?.onCropClicked() }
        }
        qualityContainer = view.findViewById<View>(R.id.auto_container).apply {
            setOnClickListener { listener?.showQuality() }
        }
        muteIconView = view.findViewById<View>(R.id.mute_container).apply {
            // Flips the current muted state through the override below, which also updates the
            // indicator.
            setOnClickListener { setLastChannelMuted(!isMuted) }
        }

        playerControlView = view.findViewById(R.id.player_control_view)

        // muteIconView is not in this list, so focusing it does not show the control view.
        addFocusChangeListener(
            backIconView,
            favContainer,
            reportImageView,
            subtitlesContainer,
            cropContainer,
            epgIconView,
            qualityContainer,
            controlPrevImageView,
            controlNextImageView,
            controlPauseImageView
        )
    }

    override fun hidePauseButton() {
        controlPauseImageView.visibility = View.GONE
    }

    /**
     * Left empty for this variant, as is setCastStatus below.
     */
    override fun updateSelectedPosition(channel: ChannelData) {}

    override fun setCastStatus(enabled: Boolean) {}

    override fun showPauseButton() {
        controlPauseImageView.visibility = View.VISIBLE
    }

    override fun setChannel(channel: ChannelData) {
        setChannelName(channel)
        setChannelIcon(channel)
        // The favourite drawable is picked from channel.fav, then tinted white. setImageResource
        // sets a new drawable, so the tint is applied again on every call.
        favIcon.setImageResource(if (channel.fav) R.drawable.channels_ic_favourite_on else R.drawable.channels_ic_favourite_off)
        favIcon.drawable.setColorFilter(
            favIcon.resources.getColor(R.color.colorWhite),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    /**
     * Only a Data state fills the EPG rows. Every other state clears both current and next, so
     * stale programme info is not left from an earlier channel.
     */
    override fun setProgram(epg: DataState<PairEpgData>) {
        when (epg) {
            is DataState.Data -> {
                setCurrentEpg(epg.item.currentEpg)
                setNextEpg(epg.item.nextEpg)
            }

            else -> {
                setCurrentEpg(null)
                setNextEpg(null)
            }
        }
    }

    override fun setQualityVisibility(visibility: Int) {
        super.setQualityVisibility(visibility)
        qualityContainer.visibility = visibility
    }

    /**
     * The mute indicator is visible only while muted and is removed from layout (GONE) otherwise.
     */
    override fun setLastChannelMuted(isMuted: Boolean) {
        super.setLastChannelMuted(isMuted)
        muteIconView.visibility = if (isMuted) View.VISIBLE else View.GONE
    }


    override fun notifyChannelListChanged(channels: List<ChannelData>) {
        // With zero or one channel there is nothing to switch to, so both arrows are removed. They
        // show only from two channels up.
        val controlVisibility = if (channels.size > 1) View.VISIBLE else View.GONE
        controlNextImageView.visibility = controlVisibility
        controlPrevImageView.visibility = controlVisibility
    }

    override fun switchSubtitles(isVisible: Boolean, isEnabled: Boolean) {
        subtitlesIcon.setImageResource(
            if (isEnabled) R.drawable.player_controller_ic_subs_fill
            else R.drawable.player_controller_ic_subs
        )
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        // The container and icon share one visibility. isEnabled only picks the filled or outline
        // icon.
        subtitlesContainer.visibility = visibility
        subtitlesIcon.visibility = visibility
    }

    override fun updateCropIcon(isFull: Boolean) {
        cropIcon.setImageResource(
            if (isFull) R.drawable.player_controller_crop_full
            else R.drawable.player_controller_crop_def
        )
    }

    override fun showControlView() {
        playerControlView.show()
    }

    override fun hideControlView() {
        playerControlView.hide()
    }

    /**
     * Shows the overlay and focuses the next button before clicking it. performClick runs the
     * click listener, which calls listener?.onNextClicked().
     */
    override fun clickNext() {
        super.clickNext()
        showControlView()
        controlNextImageView.apply {
            requestFocus()
            performClick()
        }
    }

    /**
     * Same sequence as clickNext, but for the previous button.
     */
    override fun clickPrev() {
        super.clickPrev()
        showControlView()
        controlPrevImageView.apply {
            requestFocus()
            performClick()
        }
    }

    /**
     * After the superclass handling, focus goes to the pause button as the default D-pad target.
     */
    override fun requestFocus() {
        super.requestFocus()
        this.controlPauseImageView.requestFocus()
    }

    /**
     * Runs the same callback as the pause button's click, so the icon follows the play state that
     * the listener reports.
     */
    override fun pausePlayer() {
        listener?.onPauseClicked { isPlaying -> controlPauseImageView.setImageResource(if (isPlaying) R.drawable.player_controller_ic_pause else R.drawable.player_controller_ic_play) }
    }

    companion object {
        // Clicks "next" when the pressed D-pad key matches the direction for the current layout
        private fun handleNextKey(keyCode: Int, controls: TVPlayerControls, next: View, checkKey: Int, event: KeyEvent): Boolean {
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (checkKey == keyCode) {
                    controls.controlNextImageView.performClick()
                }
            }
            return false
        }

        // Clicks "previous" when the pressed D-pad key matches the direction for the current layout
        private fun handlePrevKey(keyCode: Int, controls: TVPlayerControls, prev: View, checkKey: Int, event: KeyEvent): Boolean {
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (checkKey == keyCode) {
                    controls.controlPrevImageView.performClick()
                }
            }
            return false
        }
    }
}
