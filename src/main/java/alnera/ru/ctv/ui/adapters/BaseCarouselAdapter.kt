package alnera.ru.ctv.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import alnera.ru.common.usecases.epg.CurrentEpgUseCase
import alnera.ru.ctv.ui.utils.mapToQueueChannelData
import alnera.ru.ctv.ui.viewholders.BaseCarouselViewHolder
import alnera.ru.domain.ProfileType
import alnera.ru.domain.models.playlist.ChannelData

/**
 * The player's channel carousel: binds the channels, marks the selected one and reports taps to
 * the callback. Rows that need it observe the channel's current programme.
 */
abstract class BaseCarouselAdapter(
    private val currentEpgUseCase: CurrentEpgUseCase,
    private var selectedChannel: ChannelData?,
    val tvMode: Boolean,
    val isWhiteTheme: Boolean,
    var items: List<ChannelData>
) : RecyclerView.Adapter<BaseCarouselViewHolder>() {

    private var carouselCallback: CarouselCallback? = null

    abstract fun isNeedEpg(): Boolean

    fun setCarouselCallback(callback: CarouselCallback?) {
        carouselCallback = callback
    }

    /**
     * Same id and category as the selected channel.
     */
    fun isSelectedChannel(channel: ChannelData): Boolean =
        selectedChannel?.let { it.id == channel.id && it.category == channel.category } ?: false

    open fun updateItems(items: List<ChannelData>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Moves the selection; only the rows of the old and the new channel are rebound.
     */
    fun updateSelectPosition(channel: ChannelData?) {
        val oldPosition = items.indexOfFirst { isSelectedChannel(it) }
        selectedChannel = channel
        val newPosition = items.indexOfFirst { isSelectedChannel(it) }
        if (oldPosition != -1) notifyItemChanged(oldPosition)
        if (newPosition != -1 && newPosition != oldPosition) notifyItemChanged(newPosition)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseCarouselViewHolder, position: Int) {
        val channel = items[position]
        holder.unbind()
        holder.bind(channel)
        holder.setSelected(isSelectedChannel(channel))
        if (isNeedEpg()) {
            holder.bindEpg(currentEpgUseCase.getAsLiveData(mapToQueueChannelData(channel)))
        }
        holder.itemView.setOnClickListener { carouselCallback?.onClicked(channel) }
    }

    override fun onViewRecycled(holder: BaseCarouselViewHolder) {
        holder.unbind()
        super.onViewRecycled(holder)
    }

    class Factory {
        /**
         * The kids profile gets the kids carousel, any other profile the channel logos.
         */
        fun createAdapter(
            profileType: ProfileType,
            currentEpgUseCase: CurrentEpgUseCase,
            tvMode: Boolean,
            selectedChannel: ChannelData?,
            items: List<ChannelData>
        ): BaseCarouselAdapter =
            if (profileType == ProfileType.KIDS) {
                KidsCarouselAdapter(currentEpgUseCase, tvMode, selectedChannel, items, false)
            } else {
                ChannelsCarouselAdapter(currentEpgUseCase, tvMode, selectedChannel, items, false)
            }
    }
}
