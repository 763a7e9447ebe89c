/*
 * Gives the guide screen one channel's daily programmes as LiveData built from the use case's
 * flow.
 */
package alnera.ru.ctv.ui.fragments.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import alnera.ru.common.models.epg.EpgData
import alnera.ru.common.usecases.epg.CurrentToDailyEpgUseCase
import alnera.ru.common.utils.DataState
import alnera.ru.domain.PresetsRepository
import alnera.ru.epg.models.QueueChannelData
import alnera.ru.domain.playlist.PlaylistRepository

/**
 * The programme guide of one channel: its daily programmes.
 */
@HiltViewModel
class EpgViewModel @Inject constructor(
    private val presetsRepository: PresetsRepository,
    private val currentToDailyEpgUseCase: CurrentToDailyEpgUseCase,
    private val playlistRepository: PlaylistRepository
) : BaseViewModel(presetsRepository) {

    /**
     * Each call invokes the use case and makes a new LiveData with its own collection, which runs
     * only while observed, so a screen should keep the one it got.
     */
    fun getDailyEpg(channel: QueueChannelData): LiveData<DataState<List<EpgData>>> =
        currentToDailyEpgUseCase(channel).asLiveData()
}
