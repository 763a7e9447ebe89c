package alnera.ru.domain.vitrina

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import alnera.ru.domain.config.ConfigRepository
import alnera.ru.domain.playlist.PlaylistRepository

class VitrinaUseCase(
    private val playlistRepository: PlaylistRepository,
    private val configRepository: ConfigRepository
) {
    /**
     * Like the nsk activation: nothing until both the playlist and the config have a value, then
     * the smaller of the two.
     */
    fun getVitrinaActivate(): LiveData<Long> {
        return LiveDataReactiveStreams.fromPublisher(
            Flowable.combineLatest(
                playlistRepository.getVitrinaActivate(),
                configRepository.getVitrinaActivate(),
                { t1: Long, t2: Long -> minOf(t1, t2) }
            )
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
        )
    }
}
