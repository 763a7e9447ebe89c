/*
 * Combines two Long streams, one from the playlist repository and one from config, into LiveData
 * that carries the smaller of their latest values, with the upstream work run on the IO scheduler.
 */
package alnera.ru.domain.nsk

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import alnera.ru.domain.config.ConfigRepository
import alnera.ru.domain.playlist.PlaylistRepository

class NskUseCase(
    private val playlistRepository: PlaylistRepository,
    private val configRepository: ConfigRepository
) {
    fun getNskActivate(): LiveData<Long> {
        val flowableNskActivate = playlistRepository.getNskActivate()
        val flowableActivate = configRepository.nskActivate
        return LiveDataReactiveStreams.fromPublisher(
            Flowable.combineLatest(
                flowableNskActivate,
                flowableActivate,
                { t1: Long, t2: Long -> minOf(t1, t2) }
            )
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
        )
    }
}
