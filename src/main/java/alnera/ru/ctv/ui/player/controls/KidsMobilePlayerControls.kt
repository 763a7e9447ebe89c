/*
 * Builds the kids-profile player overlay: it inflates a layout into the given container, wires its
 * buttons to the inherited listener, and hosts a horizontal channel carousel. The inherited
 * isLocked flag drives what is shown, and validateLockProcedure reapplies that state both at
 * construction and after every toggle. Channel list updates refill the carousel adapter and
 * reselect the inherited selectedChannel. EPG results passed to setProgram fill the programme
 * title and rating text.
 */
package alnera.ru.ctv.ui.player.controls

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.ui.PlayerControlView

import alnera.ru.common.models.epg.EpgData
import alnera.ru.common.models.epg.PairEpgData
import alnera.ru.common.usecases.epg.CurrentEpgUseCase
import alnera.ru.common.utils.DataState
import alnera.ru.ctv.R
import alnera.ru.ctv.ui.adapters.BaseCarouselAdapter
import alnera.ru.ctv.ui.adapters.CarouselCallback
import alnera.ru.domain.ProfileType
import alnera.ru.domain.models.playlist.ChannelData

import valvovia.kidscontrols.KidsPauseCallback

/**
 * Carousel item clicks arrive through CarouselCallback and are forwarded to channelsListener in
 * onClicked.
 */
class KidsMobilePlayerControls(
    controlsContainer: ViewGroup,
    currentEpgUseCase: CurrentEpgUseCase,
    isLocked: Boolean,
) : PlayerControls(controlsContainer, false, currentEpgUseCase, isLocked),
    CarouselCallback {

    private val playerHeaderView: View
    private val backIconView: View
    private val subtitlesIcon: ImageView
    private val lockedIcon: ImageView
    private val unlockedIcon: ImageView
    private val epgRatingTextView: TextView
    private val epgInformation: TextView
    private val recyclerView: RecyclerView
    private val carouselAdapter: BaseCarouselAdapter
    override val playerControlView: PlayerControlView
    /**
     * Public so code outside this class can reach the pause button, which setChannel and the
     * show/hide methods also change.
     */
    val controlPauseImageView: ImageView

    init {
        val context = controlsContainer.context
        val view = View.inflate(context, R.layout.player_controls_kids, controlsContainer)
        epgInformation = view.findViewById(R.id.epgInformation)
        epgRatingTextView = view.findViewById(R.id.ratingInformation)

        // The click hands the listener a KidsPauseCallback built from this instance and 0, while
        // pausePlayer builds the same callback with 1.
        controlPauseImageView = view.findViewById<ImageView>(R.id.control_pause).apply {
            setOnClickListener {
                listener?.onPauseClicked(KidsPauseCallback(this@KidsMobilePlayerControls, 0))
            }
        }

        backIconView = view.findViewById<View>(R.id.back_icon).apply {
            setOnClickListener {
                listener?.onBackClicked()
            }
        }

        subtitlesIcon = view.findViewById<ImageView>(R.id.subtitles_image_view).apply {
            setOnClickListener {
                listener?.switchSubtitles()
            }
        }

        // The locked and unlocked icons run the same toggle, and only one of them is visible at a
        // time, so a tap on either one flips the state.
        lockedIcon = view.findViewById<ImageView>(R.id.locked_image_view).apply {
            setOnClickListener {
                lockProcedure()
            }
        }

        unlockedIcon = view.findViewById<ImageView>(R.id.unlocked_image_view).apply {
            setOnClickListener {
                lockProcedure()
            }
        }

        playerHeaderView = view.findViewById(R.id.linear_layout_controller_top_panel)

        recyclerView = view.findViewById(R.id.recyclerIcons)
        // The adapter starts with an empty list; its items come later through
        // notifyChannelListChanged.
        carouselAdapter = BaseCarouselAdapter.Factory().createAdapter(
            ProfileType.KIDS,
            currentEpgUseCase,
            false,
            null,
            emptyList()
        ).apply {
            setCarouselCallback(this@KidsMobilePlayerControls)
        }
        recyclerView.adapter = carouselAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        playerControlView = view.findViewById(R.id.player_control_view)
        // Runs last because it reads every view field, and a call placed earlier would reach
        // fields that are not yet assigned.
        validateLockProcedure()
    }

    /**
     * Flips the base class lock flag, then reapplies visibility so the views match the new state.
     */
    private fun lockProcedure() {
        isLocked = !isLocked
        validateLockProcedure()
    }

    /**
     * With null, the title becomes INVISIBLE rather than GONE, so it keeps its layout space; the
     * rating view still gets the null through setProgramRating.
     */
    private fun setCurrentEpg(epgData: EpgData?) {
        if (epgData != null) {
            epgInformation.text = epgData.title
            epgInformation.visibility = View.VISIBLE
        } else {
            epgInformation.visibility = View.INVISIBLE
            epgInformation.text = ""
        }
        setProgramRating(epgRatingTextView, epgData)
    }

    override fun hideControlView() {
        playerControlView.hide()
    }

    override fun setCastStatus(enabled: Boolean) {
        // do nothing
    }

    /**
     * Any state other than Data clears the programme info, the same as having no current
     * programme.
     */
    override fun setProgram(epg: DataState<PairEpgData>) {
        if (epg is DataState.Data) {
            setCurrentEpg(epg.item.currentEpg)
        } else {
            setCurrentEpg(null)
        }
    }

    /**
     * The base class records the selection first, then the carousel highlights the same channel.
     */
    override fun updateSelectedPosition(channel: ChannelData) {
        super.updateSelectedPosition(channel)
        carouselAdapter.updateSelectPosition(channel)
    }

    override fun updateCropIcon(isFull: Boolean) {
        // do nothing
    }

    /**
     * When locked, only the locked icon stays visible; the header, carousel, pause button and
     * unlocked icon are hidden. Unlocking reverses all five.
     */
    private fun validateLockProcedure() {
        if (isLocked) {
            unlockedIcon.visibility = View.GONE
            playerHeaderView.visibility = View.GONE
            lockedIcon.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            controlPauseImageView.visibility = View.GONE
        } else {
            lockedIcon.visibility = View.GONE
            playerHeaderView.visibility = View.VISIBLE
            unlockedIcon.visibility = View.VISIBLE
            controlPauseImageView.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
        }
    }

    override fun pausePlayer() {
        listener?.onPauseClicked(KidsPauseCallback(this, 1))
    }

    /**
     * The selection is reapplied after the items are replaced. For example, five channels while
     * unlocked show the carousel, while an empty list or a locked state hides it.
     */
    override fun notifyChannelListChanged(channels: List<ChannelData>) {
        carouselAdapter.updateItems(channels)
        carouselAdapter.updateSelectPosition(selectedChannel)
        recyclerView.visibility = if (channels.isNotEmpty() && !isLocked) View.VISIBLE else View.GONE
    }

    /**
     * Only resets the pause button image to the pause drawable.
     */
    override fun setChannel(channel: ChannelData) {
        controlPauseImageView.setImageResource(R.drawable.player_controller_ic_pause)
    }

    override fun hidePauseButton() {
        controlPauseImageView.visibility = View.GONE
    }

    /**
     * A filled icon marks subtitles as enabled; isVisible alone decides whether the icon is shown
     * at all.
     */
    override fun switchSubtitles(isVisible: Boolean, isEnabled: Boolean) {
        subtitlesIcon.setImageResource(
            if (isEnabled) R.drawable.player_controller_ic_subs_fill_kids
            else R.drawable.player_controller_ic_subs_kids
        )
        subtitlesIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showPauseButton() {
        controlPauseImageView.visibility = View.VISIBLE
    }

    override fun showControlView() {
        playerControlView.show()
    }

    override fun onClicked(channel: ChannelData) {
        channelsListener?.onClicked(channel)
    }
}
