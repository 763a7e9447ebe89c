package alnera.ru.ctv.ui.fragments.epg

import android.content.Context
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import alnera.ru.ctv.ui.fragments.viewmodels.BaseViewModel
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.ProfileType
import alnera.ru.domain.usecases.ChannelListUseCase
import valvovia.epg.EpgCallback

/**
 * The channel column of the programme guide.
 */
@HiltViewModel
class EpgChannelsViewModel @Inject constructor(
    private val channelListUseCase: ChannelListUseCase,
    @ApplicationContext private val context: Context,
    private val presetsRepository: PresetsRepository,
    private val newPresetsRepository: alnera.ru.common.repositories.presets.PresetsRepository
) : BaseViewModel(presetsRepository) {

    fun getChannels(profileType: ProfileType) =
        channelListUseCase.getChannelsAsLiveData(profileType, false)

    companion object {
        /**
         * SwitchConsumer kind 28: loaded channels go to the guide's handler.
         */
        @JvmStatic
        fun dispatchEpgChannels(callback: EpgCallback, value: Any?) {
            callback.invoke(value)
        }

        /**
         * SwitchConsumer's other kinds: a load error goes to the same handler.
         */
        @JvmStatic
        fun dispatchEpgChannelsError(callback: EpgCallback, error: Any?) {
            callback.invoke(error)
        }
    }
}
