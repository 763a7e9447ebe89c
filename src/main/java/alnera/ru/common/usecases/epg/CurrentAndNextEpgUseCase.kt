/*
 * Turns each programme list of a channel's guide into a state holding the programme with a
 * progress and the one listed after it, exposed as LiveData that starts with Loading.
 */
package alnera.ru.common.usecases.epg

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import alnera.ru.common.models.epg.PairEpgData
import alnera.ru.epg.models.QueueChannelData
import alnera.ru.common.repositories.EpgRepository
import alnera.ru.common.utils.DataState

/**
 * The programme on air and the one after it; Error when nothing is on air.
 */
class CurrentAndNextEpgUseCase(private val epgRepository: EpgRepository) {

    fun getAsLiveData(channel: QueueChannelData): LiveData<DataState<PairEpgData>> =
        epgRepository.getEpg(channel)
            .map { programmes ->
                val index = programmes.indexOfFirst { it.progress != null }
                if (index < 0) {
                    DataState.Error.DefaultError
                } else {
                    // getOrNull leaves the next programme null when the one on air is last, so
                    // with three programmes and index 2, index 3 gives null.
                    DataState.Data(PairEpgData(programmes[index], programmes.getOrNull(index + 1)))
                }
            }
            .onStart { emit(DataState.Loading) }
            .asLiveData()
}
