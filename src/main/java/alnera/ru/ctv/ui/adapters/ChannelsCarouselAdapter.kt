/*
 * A carousel adapter with channel-logo rows, which BaseCarouselAdapter.Factory uses for every
 * profile except kids. Selection, clicks and binding come from the base class.
 */
package alnera.ru.ctv.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import alnera.ru.common.usecases.epg.CurrentEpgUseCase
import alnera.ru.ctv.R
import alnera.ru.ctv.ui.viewholders.BaseCarouselViewHolder
import alnera.ru.ctv.ui.viewholders.ChannelsCarouselViewHolder
import alnera.ru.domain.models.playlist.ChannelData

/**
 * The carousel of channel logos; it shows no programme.
 */
class ChannelsCarouselAdapter(
    currentEpgUseCase: CurrentEpgUseCase,
    tvMode: Boolean,
    selectedChannel: ChannelData?,
    items: List<ChannelData>,
    isWhiteTheme: Boolean
) : BaseCarouselAdapter(currentEpgUseCase, selectedChannel, tvMode, isWhiteTheme, items) {

    /**
     * Returning false means the base onBindViewHolder never asks CurrentEpgUseCase for a
     * programme.
     */
    override fun isNeedEpg(): Boolean = false

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     * BaseCarouselAdapter.Factory passes false for isWhiteTheme.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCarouselViewHolder =
        ChannelsCarouselViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_channel_carousel, parent, false),
            isWhiteTheme,
            tvMode
        )
}
