/*
 * Shows a channel card in the kids carousel. bind clears the programme title and loads the logo
 * with Glide, onChanged fills the title once programme data arrives, and setSelected swaps the
 * background.
 */
package alnera.ru.ctv.ui.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import alnera.ru.common.models.epg.EpgData
import alnera.ru.common.utils.DataState
import alnera.ru.ctv.Others.GlideManager
import alnera.ru.ctv.R
import alnera.ru.domain.models.playlist.ChannelData

/**
 * A kids carousel card: the channel logo and its current programme.
 */
class KidsCarouselViewHolder(
    itemView: View,
    isWhiteTheme: Boolean,
    tvMode: Boolean,
) : BaseCarouselViewHolder(itemView, isWhiteTheme, tvMode) {

    private val channelIcon: ImageView = itemView.findViewById(R.id.channelIcon)
    private val programmeTitle: TextView = itemView.findViewById(R.id.kids_programme_title)

    override fun bind(item: ChannelData) {
        // Cleared first so a recycled card does not keep the previous channel's title while the
        // new programme loads.
        programmeTitle.text = ""
        val image = item.image
        // A null or empty image falls back to the update_icon drawable, and Glide loads either
        // kind of source, hence Any.
        val source: Any = if (!image.isNullOrEmpty()) {
            GlideManager.getGlideUrl(itemView.context, image)
        } else {
            R.drawable.update_icon
        }
        Glide.with(channelIcon).load(source).into(channelIcon)
    }

    override fun onChanged(value: DataState<out EpgData>) {
        // Other states leave the title unchanged.
        if (value is DataState.Data) {
            programmeTitle.text = value.item.title
        }
    }

    override fun setSelected(isSelected: Boolean) {
        if (isSelected) {
            itemView.setBackgroundResource(R.drawable.player_selector_current_item)
        } else {
            itemView.setBackgroundColor(itemView.resources.getColor(R.color.colorFullAlpha))
        }
    }
}
