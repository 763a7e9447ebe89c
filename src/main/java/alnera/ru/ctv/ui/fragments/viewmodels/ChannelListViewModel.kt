/*
 * Backs the channel list screen by passing calls through to injected use cases and billing: a
 * profile's channels as LiveData, search filtering, favourite toggling, kids-mode availability,
 * playlist refresh and subscription state. The screen keeps its last list in channels and its
 * search text in searchQuery. filterChannels applies that text to whatever list it is given and
 * wraps the result as the screen's list state.
 */
package alnera.ru.ctv.ui.fragments.viewmodels

import androidx.lifecycle.LiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import alnera.ru.common.usecases.epg.CurrentEpgUseCase
import alnera.ru.ctv.Billing.mvvm.Billing
import alnera.ru.ctv.ui.fragments.channels.ChannelsListUiState
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.ProfileType
import alnera.ru.domain.config.ConfigUseCase
import alnera.ru.domain.models.ConditionsData
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.usecases.ChannelListUseCase
import alnera.ru.domain.usecases.FavouriteUseCase
import alnera.ru.domain.usecases.KidsModeUseCase
import alnera.ru.domain.usecases.PremiumIconUseCase

/**
 * The channel list screen: the channels of a profile, favourites and the EPG of each row.
 */
@HiltViewModel
class ChannelListViewModel @Inject constructor(
    private val presetsRepository: PresetsRepository,
    val currentEpgUseCase: CurrentEpgUseCase,
    private val channelListUseCase: ChannelListUseCase,
    private val favouriteUseCase: FavouriteUseCase,
    private val kidsModeUseCase: KidsModeUseCase,
    private val premiumIconUseCase: PremiumIconUseCase,
    private val billing: Billing,
    private val conditionsData: ConditionsData,
    private val newPresetsRepository: alnera.ru.common.repositories.presets.PresetsRepository,
    private val configUseCase: ConfigUseCase
) : BaseViewModel(presetsRepository) {

    fun getChannels(profileType: ProfileType, favourites: Boolean) =
        channelListUseCase.getChannelsAsLiveData(profileType, favourites)

    /**
     * All matching is done by the use case; this only forwards the list and the text.
     */
    fun filter(channels: List<ChannelData>, query: String): List<ChannelData> =
        channelListUseCase.filter(channels, query)

    /**
     * The last loaded list and the search text it is filtered by.
     */
    var channels: List<ChannelData>? = null
    /**
     * Starts empty. filterChannels reads it at call time, so a new value only shows on the next
     * call.
     */
    var searchQuery: String = ""

    /**
     * Filters the list passed in, not the stored channels property.
     */
    fun filterChannels(channels: List<ChannelData>) = ChannelsListUiState.ChannelsList(filter(channels, searchQuery))

    fun reverseFavourite(channel: ChannelData) = favouriteUseCase.reverse(channel)

    /**
     * A getter, not a stored value: each read calls the use case again.
     */
    val kidsModeAvailable: LiveData<Boolean>
        get() = kidsModeUseCase.getKidsModeAvailable()

    fun forceUpdatePlaylist() = channelListUseCase.forceUpdatePlaylist()

    /**
     * Asks billing on every read; nothing is cached here.
     */
    val isHasSubscription: Boolean
        get() = billing.isHaveSubscription()
}
