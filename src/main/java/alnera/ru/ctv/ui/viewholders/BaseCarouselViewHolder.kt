/*
 * Lets a carousel holder follow a channel's EPG LiveData while it is bound, using the lifecycle
 * owner resolved by BaseViewHolder. bindEpg registers this holder as the observer and unbind
 * removes it, so a recycled holder stops getting updates for its old channel.
 */
package alnera.ru.ctv.ui.viewholders

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import alnera.ru.common.models.epg.EpgData
import alnera.ru.common.utils.DataState
import alnera.ru.domain.models.playlist.ChannelData

abstract class BaseCarouselViewHolder(
    itemView: View,
    isWhiteTheme: Boolean,
    tvMode: Boolean,
) :
    BaseViewHolder<ChannelData>(itemView, isWhiteTheme, tvMode),
    Observer<DataState<out EpgData>> {

    private var epgLiveData: LiveData<DataState<EpgData>>? = null

    fun bindEpg(epgLiveData: LiveData<DataState<EpgData>>) {
        // A previously bound LiveData is not removed here, so unbind should run before binding
        // another.
        epgLiveData.observe(lifecycleOwner, this)
        this.epgLiveData = epgLiveData
    }

    abstract fun setSelected(isSelected: Boolean)

    override fun unbind() {
        // Does nothing if no EPG was bound, and clearing the field makes a second unbind a no-op.
        epgLiveData?.let { epg ->
            epg.removeObserver(this)
            epgLiveData = null
        }
    }
}
