package alnera.ru.ctv.ui.adapters.utils.diffutils

import androidx.recyclerview.widget.DiffUtil
import alnera.ru.domain.models.playlist.ChannelData

/**
 * A row is the same channel when id and category match; its content when the favourite flag and
 * the logo match too.
 */
class ChannelsDiffUtil(
    private val oldChannels: List<ChannelData>,
    private val newChannels: List<ChannelData>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldChannels.size

    override fun getNewListSize(): Int = newChannels.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldChannels[oldItemPosition]
        val new = newChannels[newItemPosition]
        return old.id == new.id && old.category == new.category
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldChannels[oldItemPosition]
        val new = newChannels[newItemPosition]
        return old.fav == new.fav && old.image == new.image
    }
}
