/*
 * Feeds a channel carousel in which the selected channel gets an enlarged layout and every other
 * channel gets the regular kids layout, all bound by KidsCarouselViewHolder with the theme and TV
 * flags. getItemViewType marks each position against the selected channel, and onCreateViewHolder
 * maps that type to a layout. updateItems swaps the list through a DiffUtil pass, so only changed
 * rows are notified.
 */
package alnera.ru.ctv.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import alnera.ru.common.usecases.epg.CurrentEpgUseCase
import alnera.ru.ctv.R
import alnera.ru.ctv.ui.adapters.utils.diffutils.ChannelsDiffUtil
import alnera.ru.ctv.ui.viewholders.BaseCarouselViewHolder
import alnera.ru.ctv.ui.viewholders.KidsCarouselViewHolder
import alnera.ru.domain.models.playlist.ChannelData

class KidsCarouselAdapter(
    currentEpgUseCase: CurrentEpgUseCase,
    tvMode: Boolean,
    selectedChannel: ChannelData?,
    items: List<ChannelData>,
    isWhiteTheme: Boolean
) : BaseCarouselAdapter(
    currentEpgUseCase, selectedChannel, tvMode, isWhiteTheme, items
) {
    override fun isNeedEpg(): Boolean = true

    // 2 - enlarged item for the selected channel, 0 - regular item
    override fun getItemViewType(position: Int): Int {
        return when (isSelectedChannel(items[position])) {
            true -> 2
            false -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCarouselViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val view = inflater.inflate(
                    R.layout.kids_layout, parent, false
                )
                KidsCarouselViewHolder(view, isWhiteTheme, tvMode)
            }

            else -> {
                // Only the enlarged layout has a TV variant; the regular layout ignores tvMode.
                val view = when (tvMode) {
                    true -> inflater
                        .inflate(R.layout.kids_layout_big_tv, parent, false)

                    false -> inflater
                        .inflate(R.layout.kids_layout_big, parent, false)
                }
                KidsCarouselViewHolder(view, isWhiteTheme, tvMode)
            }
        }
    }

    override fun updateItems(items: List<ChannelData>) {
        val diffUtil = ChannelsDiffUtil(
            oldChannels = this.items,
            newChannels = items
        )
        val diffResults = DiffUtil.calculateDiff(diffUtil)
        // The diff is computed against the old list first; the list is swapped before dispatching
        // so the notify callbacks bind the new items.
        this.items = items
        diffResults.dispatchUpdatesTo(this)
    }
}
