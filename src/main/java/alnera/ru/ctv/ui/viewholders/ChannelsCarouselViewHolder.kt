/*
 * Shows one channel in a carousel: its logo loaded through Glide, a star when the channel is a
 * favourite, and a background marking the selected item. It inherits EPG observation but ignores
 * the updates. bind runs for each new item, while setSelected is called separately to switch
 * between the selector drawable and the colorFullAlpha colour.
 */
package alnera.ru.ctv.ui.viewholders

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import alnera.ru.common.models.epg.EpgData
import alnera.ru.common.utils.DataState
import alnera.ru.ctv.Others.GlideManager
import alnera.ru.ctv.R
import alnera.ru.domain.models.playlist.ChannelData

class ChannelsCarouselViewHolder(
    itemView: View,
    isWhiteTheme: Boolean,
    tvMode: Boolean,
) : BaseCarouselViewHolder(itemView, isWhiteTheme, tvMode) {

    private val cardView = itemView.findViewById<CardView>(R.id.relativeBackground)
    private val channelIconImageView: ImageView = itemView.findViewById(R.id.channelIcon)
    private val favouriteIconImageView: ImageView = itemView.findViewById(R.id.channelStar)

    private fun loadChannelLogotype(channel: ChannelData) {
        val image = channel.image
        // A non-empty image goes through GlideManager.getGlideUrl. A null or empty image falls
        // back to update_icon, and so does a null result from getGlideUrl via the elvis operator.
        val imageSource: Any = when {
            !image.isNullOrEmpty() -> {
                GlideManager.getGlideUrl(itemView.context, image)
            }
            else -> {
                R.drawable.update_icon
            }
        } ?: R.drawable.update_icon

        Glide.with(channelIconImageView)
            .load(imageSource)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(channelIconImageView)
    }

    override fun bind(item: ChannelData) {
        loadChannelLogotype(item)
        // Visibility is set both ways so that a recycled holder does not keep the previous
        // channel's star.
        favouriteIconImageView.isVisible = item.fav
    }

    /**
     * EPG updates reach this holder but change nothing in its views.
     */
    override fun onChanged(value: DataState<out EpgData>) {
    }

    override fun setSelected(isSelected: Boolean) {
        if (isSelected) {
            itemView.setBackgroundResource(R.drawable.player_selector_current_item)
        } else {
            // Setting a colour replaces the selector drawable set on selection, so deselecting
            // removes the highlight.
            itemView.setBackgroundColor(cardView.resources.getColor(R.color.colorFullAlpha))
        }
    }
}
