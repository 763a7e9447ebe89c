/*
 * Serves the sidebar screen by handing each call to one injected collaborator: channel LiveData
 * and filtering go to the channel list use case, the mute state to the mute repository, and
 * display mode, kids return and the kids player to their own use cases. It keeps no state of its
 * own, and presetsRepository also goes to BaseViewModel.
 */
package alnera.ru.ctv.ui.fragments.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import alnera.ru.common.usecases.epg.CurrentEpgUseCase
import alnera.ru.ctv.Billing.mvvm.Billing
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.ProfileType
import alnera.ru.domain.models.ConditionsData
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.repositories.MuteRepository
import alnera.ru.domain.usecases.ChannelListUseCase
import alnera.ru.domain.usecases.ChannelsDisplayModeUseCase
import alnera.ru.domain.usecases.FavouriteUseCase
import alnera.ru.domain.usecases.KidsModeUseCase
import alnera.ru.domain.usecases.PremiumIconUseCase
import alnera.ru.domain.usecases.PushUseCase
import alnera.ru.domain.usecases.ReturnFromKidsUseCase
import alnera.ru.domain.usecases.StartAppUseCase
import alnera.ru.domain.utils.models.Configuration

/**
 * The sidebar: the channel list with its menu, the display mode and the return from the kids
 * profile. The first eight arguments are those of the channel list.
 */
@HiltViewModel
class SidebarViewModel @Inject constructor(
    private val presetsRepository: PresetsRepository,
    val currentEpgUseCase: CurrentEpgUseCase,
    private val channelListUseCase: ChannelListUseCase,
    private val favouriteUseCase: FavouriteUseCase,
    private val kidsModeUseCase: KidsModeUseCase,
    private val premiumIconUseCase: PremiumIconUseCase,
    private val billing: Billing,
    private val conditionsData: ConditionsData,
    private val startAppUseCase: StartAppUseCase,
    val configuration: Configuration,
    private val muteRepository: MuteRepository,
    private val pushUseCase: PushUseCase,
    private val returnFromKidsUseCase: ReturnFromKidsUseCase,
    private val channelsDisplayModeUseCase: ChannelsDisplayModeUseCase,
    private val newPresetsRepository: alnera.ru.common.repositories.presets.PresetsRepository
) : BaseViewModel(presetsRepository) {

    /**
     * The profile type and favourites flag reach the use case unchanged, and the LiveData it
     * builds is returned as is, so which channels appear is decided there.
     */
    fun getChannels(profileType: ProfileType, favourites: Boolean) =
        channelListUseCase.getChannelsAsLiveData(profileType, favourites)

    /**
     * The matching rule for query, including what an empty query returns, lives in the channel
     * list use case.
     */
    fun filter(channels: List<ChannelData>, query: String): List<ChannelData> =
        channelListUseCase.filter(channels, query)

    /**
     * Read from the repository on every access rather than cached, so it gives the mute state at
     * the moment of the call.
     */
    val isMuted: Boolean
        get() = muteRepository.isMuted()

    fun getChannelsDisplayMode() = channelsDisplayModeUseCase.get()

    fun returnFromKids() = returnFromKidsUseCase.get()

    fun openKidsPlayer() = kidsModeUseCase.openKidsPlayer()
}
