/*
 * Builds and drives the mobile player overlay. It inflates the controls layout into the given
 * container, wires each button to a listener callback, and updates the views when the player
 * reports a channel, program guide data, cast state, sound-only mode, mute or lock changes.
 * Whether the pause button may appear depends on three things together: lock state, sound-only
 * mode and the visibility of the cast text. showPauseButton checks all three, so the order in
 * which those states change matters. A horizontal channel carousel is filled by
 * notifyChannelListChanged, kept in step with the selected channel, and sends its clicks to
 * channelsListener.
 */
package alnera.ru.ctv.ui.player.controls

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.gms.cast.framework.CastButtonFactory

import alnera.ru.common.models.epg.EpgData
import alnera.ru.common.models.epg.PairEpgData
import alnera.ru.common.usecases.epg.CurrentEpgUseCase
import alnera.ru.common.utils.DataState
import alnera.ru.ctv.Others.LogD
import alnera.ru.ctv.Others.Utils
import alnera.ru.ctv.R
import alnera.ru.ctv.ui.adapters.BaseCarouselAdapter
import alnera.ru.ctv.ui.adapters.CarouselCallback
import alnera.ru.domain.ProfileType
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.models.playlist.findPosition

/**
 * The suppression covers the seek bar touch listener below, which consumes touches without calling
 * performClick.
 */
@SuppressLint("ClickableViewAccessibility")
class MobilePlayerControls(
    controlsContainer: ViewGroup,
    currentEpgUseCase: CurrentEpgUseCase,
    isLocked: Boolean
) : PlayerControls(
    controlsContainer,
    false,
    currentEpgUseCase,
    isLocked
), CarouselCallback {

    private val channelNameTextView: TextView
    private val epgInformation: TextView
    private val seekBarDuration: SeekBar
    private val epgRatingTextView: TextView
    private val nextEpgInformation: TextView
    private val nextEpgRatingTextView: TextView
    private val controlNextImageView: ImageView
    private val controlPrevImageView: ImageView
    private val controlPauseImageView: ImageView
    private val favImageView: ImageView
    private val reportImageView: View
    private val backIconView: View
    private val epgIconView: View
    private val epgTitleView: View
    private val subtitlesIcon: ImageView
    private val cropIcon: ImageView
    private val pipIcon: ImageView
    private val onlySoundIcon: ImageView
    private val lockedIcon: ImageView
    private val unlockedIcon: ImageView
    private val playerBottomView: View
    private val playerHeaderView: View
    private val recyclerView: RecyclerView

    private val carouselAdapter: BaseCarouselAdapter

    private val castContainer: ViewGroup
    private val castButton: MediaRouteButton
    private val googleCastTextView: TextView
    private val closeCastIcon: ImageView
    private val muteImageView: ImageView

    private val qualityButton: View
    private val bottomPanelButtonsLayout: RelativeLayout

    /**
     * Supplies the base class with the ExoPlayer control view; hideControlView, showControlView
     * and the auto-hide timeout set in setChannel all act on it.
     */
    override val playerControlView: PlayerControlView

    /**
     * The last channel passed to setChannel. onCastStopped reads it to decide whether the
     * sound-only icon returns; it stays null until the first setChannel, and then that icon stays
     * hidden.
     */
    private var currentChannel: ChannelData? = null

    init {

        // Inflating with a root attaches the layout to controlsContainer and returns that root, so
        // every findViewById below searches the whole container.
        val controllerRoot = View.inflate(
            controlsContainer.context,
            R.layout.player_controls_mobile,
            controlsContainer
        )

        this.channelNameTextView = controllerRoot.findViewById(R.id.programInformation)
        this.epgInformation = controllerRoot.findViewById(R.id.epgInformation)
        this.seekBarDuration = controllerRoot.findViewById(R.id.seek_bar_duration)
        this.seekBarDuration.thumb = (controllerRoot.resources.getDrawable(R.drawable.bg_full_alpha_stroke_aplha))
        // Returning true for every event consumes all touches, so the seek bar can never be
        // dragged and only shows guide progress; a press just opens the guide.
        this.seekBarDuration.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                listener?.showEpg()
            }
            true
        }
        this.seekBarDuration.isClickable = false
        // With max 100, EpgData.progress is read as a share of 100, so a progress of 40 fills 40
        // percent of the bar.
        this.seekBarDuration.max = 100

        this.epgRatingTextView = controllerRoot.findViewById(R.id.ratingInformation)
        this.nextEpgInformation = controllerRoot.findViewById(R.id.epgNextInformation)
        this.nextEpgRatingTextView = controllerRoot.findViewById(R.id.nextRatingInformation)

        this.controlNextImageView = controllerRoot.findViewById(R.id.control_next)
        controlNextImageView.setOnClickListener {
            listener?.onNextClicked()
        }

        this.controlPrevImageView = controllerRoot.findViewById(R.id.control_prev)
        controlPrevImageView.setOnClickListener {
            listener?.onPrevClicked()
        }

        this.controlPauseImageView = controllerRoot.findViewById(R.id.control_pause)
        this.favImageView = controllerRoot.findViewById(R.id.favButton)
        favImageView.visibility = View.VISIBLE
        favImageView.setOnClickListener {
            listener?.onFavouriteClicked()
        }

        this.reportImageView = controllerRoot.findViewById(R.id.send_report)
        reportImageView.setOnClickListener { listener?.showReport() }
        this.backIconView = controllerRoot.findViewById(R.id.back_icon)
        backIconView.setOnClickListener { listener?.onBackClicked() }
        this.epgIconView = controllerRoot.findViewById(R.id.epg_icon)
        epgIconView.setOnClickListener { listener?.showEpg() }
        this.epgTitleView = controllerRoot.findViewById(R.id.tvGuideLayout)
        epgTitleView.setOnClickListener { listener?.showEpg() }

        this.subtitlesIcon = controllerRoot.findViewById(R.id.subtitles_image_view)
        subtitlesIcon.setOnClickListener { listener?.switchSubtitles() }
        this.cropIcon = controllerRoot.findViewById(R.id.crop_icon)
        cropIcon.setOnClickListener { listener?.onCropClicked() }
        this.pipIcon = controllerRoot.findViewById(R.id.buttonImageInImage)
        pipIcon.setOnClickListener {
            listener?.startPictureInPicture()
        }
        // PiP is hidden here at construction; setChannel checks availability again for every
        // channel.
        if(!Utils.isPipAvailable(pipIcon.context)) {
            pipIcon.visibility = View.GONE
        }

        this.onlySoundIcon = controllerRoot.findViewById(R.id.sound_icon)
        onlySoundIcon.setOnClickListener { listener?.onlySound() }
        this.lockedIcon = controllerRoot.findViewById(R.id.locked_image_view)
        // The locked and unlocked icons both toggle the lock, and validateLockProcedure shows only
        // one of them at a time.
        lockedIcon.setOnClickListener { lockProcedure() }
        this.unlockedIcon = controllerRoot.findViewById(R.id.unlocked_image_view)
        unlockedIcon.setOnClickListener { lockProcedure() }
        this.playerBottomView = controllerRoot.findViewById(R.id.relativeChannels)
        this.playerHeaderView = controllerRoot.findViewById(R.id.linear_layout_controller_top_panel)
        this.recyclerView = controllerRoot.findViewById(R.id.recyclerIcons)

        // The adapter starts from the base class's channels as they are at construction; later
        // lists arrive through notifyChannelListChanged.
        this.carouselAdapter = BaseCarouselAdapter.Factory().createAdapter(
                ProfileType.DEFAULT,
                currentEpgUseCase,
                false,
                null,
                channels
        )
        carouselAdapter.setCarouselCallback(this)
        recyclerView.adapter = carouselAdapter
        val layoutManager = LinearLayoutManager(recyclerView.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = layoutManager
        // The carousel starts hidden and is shown by notifyChannelListChanged once a non-empty
        // list arrives.
        recyclerView.visibility = View.GONE

        this.castContainer = controllerRoot.findViewById(R.id.relative_cast_layout)
        this.castButton = controllerRoot.findViewById(R.id.castBtn)
        // The custom remote indicator is set first, and then CastButtonFactory connects the button
        // to the Cast framework's route selector.
        castButton.setRemoteIndicatorDrawable(controllerRoot.resources.getDrawable(R.drawable.googlecast_selector_connected_status))
        CastButtonFactory.setUpMediaRouteButton(castButton.context, castButton)
        this.googleCastTextView = controllerRoot.findViewById(R.id.textGoogleCast)
        this.closeCastIcon = controllerRoot.findViewById(R.id.closeCastBtn)
        closeCastIcon.setOnClickListener { forceCloseCast() }
        this.muteImageView = controllerRoot.findViewById(R.id.image_view_sound_mute)
        // Passes the inverse of the current mute state, so each tap toggles it and also shows or
        // hides the mute indicator.
        muteImageView.setOnClickListener { setLastChannelMuted(!isMuted) }

        this.qualityButton = controllerRoot.findViewById(R.id.buttonQuality)
        qualityButton.setOnClickListener { listener?.showQuality() }
        this.bottomPanelButtonsLayout = controllerRoot.findViewById(R.id.bottom_panel_buttons_layout)
        this.playerControlView = controllerRoot.findViewById(R.id.player_control_view)

        // Keep the controls on screen while the mute indicator is shown
        playerControlView.addVisibilityListener {
            if (muteImageView.visibility == View.VISIBLE) {
                // The listener receives the new visibility; any change away from VISIBLE while the
                // mute indicator is on brings the controls straight back.
                if (it != View.VISIBLE) {
                    playerControlView.show()
                }
            }
        }

        // The bottom panel buttons are disabled from onStart until either onFinish or onError, so
        // both end paths re-enable them; pausePlayer uses the same callbacks.
        controlPauseImageView.setOnClickListener {
            listener?.onPauseClicked(object : VastListener {
                override fun onStart() {
                    bottomPanelButtonsLayout.isEnabled = false
                }

                override fun onFinish() {
                    bottomPanelButtonsLayout.isEnabled = true
                }

                override fun onError() {
                    bottomPanelButtonsLayout.isEnabled = true
                }

            })
        }

        // Runs last because it touches most of the views and, through showPauseButton, reads
        // googleCastTextView, so every field must already be assigned. It applies the isLocked
        // value given to the constructor.
        validateLockProcedure()
    }

    override fun showPauseButton() {
        // The cast text is VISIBLE while casting, so this call does nothing during a cast. Only
        // GONE counts as not casting: INVISIBLE would also block it.
        if (!isLocked && !onlySound && googleCastTextView.visibility == View.GONE) {
            controlPauseImageView.visibility = View.VISIBLE
        }
    }

    override fun hidePauseButton() {
        controlPauseImageView.visibility = View.GONE
    }

    /**
     * Resets the cast UI even when cast is null, because onCastStopped runs in any case.
     */
    private fun forceCloseCast() {
        cast?.forceStop()
        onCastStopped()
    }

    private fun onCastStopped() {
        listener?.onCastStop()

        closeCastIcon.visibility = View.GONE
        castButton.visibility = View.VISIBLE
        // The cast text must be GONE before showPauseButton runs, because that method checks it.
        googleCastTextView.visibility = View.GONE

        showPauseButton()

        val channel = currentChannel

        // The sound-only icon comes back only when a channel is set and its sound stream is
        // non-empty.
        val visibility = if ((channel
                != null) && (channel.stream.sound.isNotEmpty())
        ) View.VISIBLE else View.GONE
        onlySoundIcon.visibility = visibility
    }

    private fun lockProcedure() {
        // Flips the base class's isLocked and then re-applies the visibility that depends on it.
        isLocked = !isLocked
        validateLockProcedure()
    }

    private fun setCurrentEpg(epgData: EpgData?) {
        if (epgData != null) {
            epgInformation.text = epgData.title
            epgInformation.visibility = View.VISIBLE
            // The !! throws if EpgData is present but its progress is null.
            seekBarDuration.progress = epgData.progress!!
            seekBarDuration.visibility = View.VISIBLE
        } else {
            // INVISIBLE, unlike GONE, keeps the row's space, so the layout does not shift when
            // guide data is missing.
            epgInformation.visibility = View.INVISIBLE
            epgInformation.text = ""
            seekBarDuration.visibility = View.INVISIBLE
        }
        // Called in both branches, so the rating view is also refreshed with null when there is no
        // program.
        setProgramRating(epgRatingTextView, epgData)
    }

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

    override fun notifyChannelListChanged(channels: List<ChannelData>) {
        LogD.d("PlayerControls", "notifyChannelListChanged size ${channels.size}")
        carouselAdapter.updateItems(channels)
        // After the items are replaced, the selection is applied again from selectedChannel, and
        // the list scrolls to that channel's position found by id in the new list.
        carouselAdapter.updateSelectPosition(selectedChannel)
        selectedChannel?.let { recyclerView.scrollToPosition(findPosition(channels, it.id)) }
        // An empty list hides the carousel.
        recyclerView.visibility = if (channels.isEmpty()) View.GONE else View.VISIBLE
        // Runs again because next and prev visibility depends on the size of the base class's
        // channels.
        validateLockProcedure()
    }

    private fun validateLockProcedure() {
        if (isLocked) {
            unlockedIcon.visibility = View.GONE
            playerBottomView.visibility = View.GONE
            controlNextImageView.visibility = View.GONE
            controlPrevImageView.visibility = View.GONE
            playerHeaderView.visibility = View.GONE
            lockedIcon.visibility = View.VISIBLE
            hidePauseButton()
        } else {
            lockedIcon.visibility = View.GONE
            playerBottomView.visibility = View.VISIBLE

            // Next and prev only make sense with at least two channels; with one channel both are
            // GONE.
            val visibility = if (channels.size > 1) View.VISIBLE else View.GONE
            controlNextImageView.visibility = visibility
            controlPrevImageView.visibility = visibility
            playerHeaderView.visibility = View.VISIBLE

            showPauseButton()
            unlockedIcon.visibility = View.VISIBLE
        }
    }

    override fun switchSubtitles(
        isVisible: Boolean,
        isEnabled: Boolean
    ) {
        // The icon shows whether subtitles are on, and visibility is controlled separately, so an
        // available but disabled track shows the unfilled icon.
        subtitlesIcon.setImageResource(
            if (isEnabled) R.drawable.player_controller_ic_subs_fill else R.drawable.player_controller_ic_subs
        )
        subtitlesIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun switchOnlySound(isEnabled: Boolean) {
        super.switchOnlySound(isEnabled)
        if (isEnabled) {
            hidePauseButton()
        } else {
            showPauseButton()
        }
        // These two values are only logged; the check below queries isLoading again.
        val isLoading = cast?.isLoading()
        val isPlaying = cast?.isPlaying()

        LogD.d("switchOnlySound", "is loading: $isLoading is playing: $isPlaying")

        // A cast that is still loading is stopped when sound-only mode is turned on; a cast that
        // is already playing is left alone.
        if (cast?.isLoading() == true && isEnabled) {
            cast!!.forceStop()
        }
        // Cropping has no use without video, so the crop icon is hidden in sound-only mode.
        cropIcon.visibility = if (isEnabled) View.GONE else View.VISIBLE
        onlySoundIcon.setImageResource(if (isEnabled) R.drawable.player_controller_ic_headphones_on else R.drawable.player_controller_ic_headphones_off)
    }

    override fun updateSelectedPosition(channel: ChannelData) {
        super.updateSelectedPosition(channel)
        carouselAdapter.updateSelectPosition(channel)
    }

    override fun showBottomPanelButtonsLayout() {
        super.showBottomPanelButtonsLayout()
        bottomPanelButtonsLayout.visibility = View.VISIBLE
    }

    override fun hideBottomPanelButtonsLayout() {
        super.hideBottomPanelButtonsLayout()
        // INVISIBLE keeps the panel's space in the layout, unlike GONE.
        bottomPanelButtonsLayout.visibility = View.INVISIBLE
    }

    override fun setQualityVisibility(visibility: Int) {
        super.setQualityVisibility(visibility)
        qualityButton.visibility = visibility
    }

    override fun hideControlView() {
        playerControlView.hide()
    }

    override fun showControlView() {
        playerControlView.show()
    }

    override fun setLastChannelMuted(isMuted: Boolean) {
        super.setLastChannelMuted(isMuted)

        // The indicator's visibility also drives the visibility listener in init, which keeps the
        // controls on screen while muted.
        val isVisible = if (isMuted) View.VISIBLE else View.GONE
        muteImageView.visibility = isVisible
    }

    override fun setChannel(channel: ChannelData) {
        currentChannel = channel
        LogD.v("PlayerControls", "setChannel ${channel.ruName}")

        this.channelNameTextView.text = channel.ruName
        // The sound-only icon is hidden while casting or when the channel has no sound stream.
        this.onlySoundIcon.visibility = if (cast?.isPlaying() == true || channel.stream.sound.isEmpty()) View.GONE else View.VISIBLE
        // PiP is offered only for channels not using the web-view player, outside sound-only mode,
        // and on devices that support it.
        this.pipIcon.visibility =
            if (channel.isUseWebViewPlayer || onlySound || !Utils.isPipAvailable(pipIcon.context)) View.GONE else View.VISIBLE

        castContainer.visibility = View.GONE

        favImageView.setImageResource(if (channel.fav) R.drawable.channels_ic_favourite_on else R.drawable.channels_ic_favourite_off)


        val favDr = favImageView.drawable
        val color = favImageView.resources.getColor(R.color.colorWhite)
        // The white filter is applied to the drawable just set, so both the on and off favourite
        // icons are tinted the same.
        favDr.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)

        // Switching to a web-view channel stops an active cast, and setCastStatus(false) then
        // resets the cast UI through onCastStopped.
        if (channel.isUseWebViewPlayer) {
            if (cast?.isPlaying() == true) {
                cast?.forceStop()
                setCastStatus(false)
            }
        }
        controlPauseImageView.setImageResource(R.drawable.player_controller_ic_pause)
        // The controls hide on their own after 5000 ms unless the mute listener above shows them
        // again.
        playerControlView.setShowTimeoutMs(5000)

        // The cast layer receives the new channel after the UI for it is set up.
        initializeCastFunction(channel)

        // The position is looked up by equality in the adapter's current items, not by id as in
        // notifyChannelListChanged.
        recyclerView.scrollToPosition(carouselAdapter.items.indexOf(channel))
    }

    override fun setProgram(epg: DataState<PairEpgData>) {
        // Any state other than Data clears both the current and next program rows.
        if (epg is DataState.Data) {
            setCurrentEpg(epg.item.currentEpg)
            setNextEpg(epg.item.nextEpg)
        } else {
            setCurrentEpg(null)
            setNextEpg(null)
        }
    }

    override fun setCastStatus(enabled: Boolean) {
        // While casting, the close-cast icon and cast text replace the cast button, and pause and
        // sound-only are hidden. The false path also notifies listener.onCastStop through
        // onCastStopped.
        if (enabled) {
            closeCastIcon.visibility = View.VISIBLE
            castButton.visibility = View.GONE
            hidePauseButton()
            googleCastTextView.visibility = View.VISIBLE
            onlySoundIcon.visibility = View.GONE
        } else {
            onCastStopped()
        }
    }

    private fun initializeCastFunction(channel: ChannelData) {
        cast?.initializeCast(channel)
    }

    /**
     * Carousel clicks are forwarded unchanged to channelsListener.
     */
    override fun onClicked(channel: ChannelData) {
        channelsListener?.onClicked(channel)
    }

    /**
     * Pauses from code with the same panel-disabling callbacks as a tap on the pause button.
     */
    override fun pausePlayer() {
        listener?.onPauseClicked(object : VastListener {
            override fun onStart() {
                bottomPanelButtonsLayout.isEnabled = false
            }

            override fun onFinish() {
                bottomPanelButtonsLayout.isEnabled = true
            }

            override fun onError() {
                bottomPanelButtonsLayout.isEnabled = true
            }

        })
    }

    override fun updateCropIcon(isFull: Boolean) {
        cropIcon.setImageResource(if (isFull) R.drawable.player_controller_crop_full else R.drawable.player_controller_crop_def)
    }
}
