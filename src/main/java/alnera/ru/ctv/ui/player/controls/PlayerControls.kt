/*
 * Base class for the player's on-screen controls. It holds the state that every control variant
 * shares: the channel list, the selected channel, the cast connection, and the lock, mute and
 * sound-only flags. Subclasses draw the views and react through the abstract hooks. Assigning
 * channels passes the list to notifyChannelListChanged. Cast ready and stop events go first to
 * listener and then to setCastStatus. Each change to isLocked is reported to PlayerReporter before
 * listener hears of it.
 */
package alnera.ru.ctv.ui.player.controls

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.exoplayer2.ui.PlayerControlView

import alnera.ru.common.models.epg.EpgData
import alnera.ru.common.models.epg.PairEpgData
import alnera.ru.common.usecases.epg.CurrentEpgUseCase
import alnera.ru.common.utils.DataState
import alnera.ru.ctv.Cast.Cast
import alnera.ru.ctv.Cast.CastInterface
import alnera.ru.ctv.Others.UserAgent
import alnera.ru.ctv.R
import alnera.ru.ctv.Statitics.Common.CommonEnums
import alnera.ru.ctv.Statitics.PlayerReporter
import alnera.ru.ctv.ui.adapters.CarouselCallback
import alnera.ru.domain.models.playlist.ChannelData

abstract class PlayerControls(
    private val controlsContainer: ViewGroup,
    private val tvMode: Boolean,
    private val currentEpgUseCase: CurrentEpgUseCase,
    isLocked: Boolean
) {

    var cast: Cast? = null
    var channels: List<ChannelData> = emptyList()
        set(value) {
            field = value
            notifyChannelListChanged(value)
        }
    var channelsListener: CarouselCallback? = null

    abstract fun setChannel(channel: ChannelData)

    /**
     * Subclasses that override this should call super so that selectedChannel keeps tracking the
     * shown channel.
     */
    open fun updateSelectedPosition(channel: ChannelData) {
        Log.d("PlayerControls", "updateSelectedPosition " + channel.ruName)
        selectedChannel = channel
    }

    var selectedChannel: ChannelData? = null

    var listener: PlayerControlsListener? = null
    open fun setQualityVisibility(visibility: Int) {}
    abstract fun updateCropIcon(isFull: Boolean)
    abstract fun showControlView()
    abstract fun hideControlView()
    abstract fun showPauseButton()
    abstract fun hidePauseButton()
    abstract fun notifyChannelListChanged(channels: List<ChannelData>)
    abstract fun switchSubtitles(isVisible: Boolean, isEnabled: Boolean)
    abstract fun setCastStatus(enabled: Boolean)

    open fun requestFocus() {
    }

    /**
     * If Cast.getInstance throws, the error is only printed and cast stays null. The callbacks use
     * listener?., so cast events that arrive before a listener is set still update the cast
     * status.
     */
    init {
        try {
            val instance = Cast.getInstance(controlsContainer.context)
            instance.castInterface = object : CastInterface {
                override fun onCastReady() {
                    listener?.onCastReady()
                    setCastStatus(true)
                }

                override fun onCastStop() {
                    listener?.onCastStop()
                    setCastStatus(false)
                }
            }
            cast = instance
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var onlySound: Boolean = false
        private set

    /**
     * The constructor value goes straight into the field, so the initial lock state is neither
     * reported nor passed to the listener. Every later assignment reports and notifies, even when
     * the value has not changed.
     */
    @set:JvmName("setIsLocked")
    var isLocked: Boolean = isLocked
        set(value) {
            field = value
            PlayerReporter.reportBlock(
                when (value) {
                    true -> CommonEnums.Answer.Positive
                    false -> CommonEnums.Answer.Negative
                },
                tvMode,
                UserAgent.getVersionName()
            )
            listener?.onLockProcedure(field)
        }

    /**
     * When cast is null there is nothing to stop, but the cast status is still set to false.
     */
    fun stopCast() {
        this.cast?.forceStop()
        setCastStatus(false)
    }

    open fun clickNext() {}
    open fun clickPrev() {}

    @Deprecated("только на момент миграции")
    abstract val playerControlView: PlayerControlView

    open fun switchOnlySound(isEnabled: Boolean) {
        this.onlySound = isEnabled
    }

    var isMuted: Boolean = false
        private set

    /**
     * Nothing happens unless the value changes, and unMuteLastChannel fires only on a change from
     * muted to unmuted.
     */
    open fun setLastChannelMuted(isMuted: Boolean) {
        if (this.isMuted != isMuted) {
            this.isMuted = isMuted
            if (!this.isMuted) {
                this.listener?.unMuteLastChannel()
            }
        }
    }

    /**
     * Only the child views are removed; the fields and the cast callback are kept.
     */
    fun destroyControls() {
        controlsContainer.removeAllViews()
    }

    open fun showBottomPanelButtonsLayout() {}

    /**
     * The view is always hidden, whatever epgData holds.
     */
    fun setProgramRating(textView: TextView, epgData: EpgData?) {
        textView.visibility = View.GONE
    }

    fun setProgramRatingWithTitle(textView: TextView, epgData: EpgData?) {
        epgData?.let {
            textView.text = epgData.title
            textView.visibility = View.VISIBLE
        } ?: run {
            textView.visibility = View.GONE
        }
    }

    /**
     * The resource string is formatted with the time range as its first argument and the title as
     * its second. For example, start "10:00" and end "11:00" give "10:00 - 11:00".
     */
    fun getNextProgram(epgData: EpgData): String {
        return controlsContainer.resources.getString(R.string.player_next).format(
            "%s - %s".format(epgData.startProgramTime, epgData.endProgramTime),
            epgData.title
        )
    }

    open fun hideBottomPanelButtonsLayout() {}

    open fun pausePlayer() {
    }

    abstract fun setProgram(epg: DataState<PairEpgData>)
}
