/*
 * Maps each programme list of a channel's guide to a state, with Loading emitted before the first
 * list. The first programme with a progress becomes Data, and DefaultError follows when no
 * programme has one.
 */
package alnera.ru.common.usecases.epg

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import alnera.ru.common.models.epg.EpgData
import alnera.ru.epg.models.QueueChannelData
import alnera.ru.common.repositories.EpgRepository
import alnera.ru.common.utils.DataState

/**
 * The programme of a channel on air now (the one with a progress); Error when none is.
 */
class CurrentEpgUseCase(private val epgRepository: EpgRepository) {

    operator fun invoke(channel: QueueChannelData): Flow<DataState<EpgData>> =
        epgRepository.getEpg(channel)
            .map { programmes ->
                programmes.firstOrNull { it.progress != null }
                    ?.let { DataState.Data(it) } ?: DataState.Error.DefaultError
            }
            .onStart { emit(DataState.Loading) }

    /**
     * Each call builds a new LiveData over a new flow, so nothing is shared between callers.
     */
    fun getAsLiveData(channel: QueueChannelData): LiveData<DataState<EpgData>> =
        invoke(channel).asLiveData()
}
