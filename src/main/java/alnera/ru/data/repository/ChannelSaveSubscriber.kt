/*
 * Receives a loaded ChannelData, overlays values from a ChannelRequestData onto a new copy of it,
 * and saves that copy through the repository's channels DAO on the io scheduler. The given emitter
 * then completes whether the save succeeds or fails, because the error path goes through
 * ChannelSaveCompleteOnError.
 */
package alnera.ru.data.repository

import io.reactivex.CompletableEmitter
import io.reactivex.schedulers.Schedulers
import alnera.ru.domain.models.ChannelRequestData
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.models.playlist.StreamData

internal class ChannelSaveSubscriber(
    private val requestData: ChannelRequestData,
    private val repository: PlaylistRepositoryImpl,
    private val emitter: CompletableEmitter
) : Function1<ChannelData, Unit> {
    override fun invoke(data: ChannelData) {
        // Id, time zone, foreign player, external player settings, drm, key server, stream urls
        // and cdn come from requestData, with a null cdn stored as an empty string; the archive
        // and every other field are kept from data.
        val channelData = ChannelData(
            requestData.id,
            data.ruName,
            data.address,
            data.sortIndex,
            data.access,
            data.number,
            data.image,
            data.isForeign,
            data.regionCode,
            data.sort,
            data.drmStatus,
            data.isFederal,
            data.useForeignPlayer,
            data.owner,
            data.categories,
            data.vitrinaEventsUrl,
            data.hasEpg,
            requestData.timeZone,
            data.withUrlSound,
            data.foreignPlayerKey,
            requestData.foreignPlayer,
            data.isVitrina,
            StreamData(
                requestData.url,
                requestData.urlSound,
                requestData.cdn ?: "",
                data.stream.archive
            ),
            data.favSort,
            data.fav,
            requestData.useExternalPlayer,
            requestData.externalPlayerCode,
            requestData.drm,
            requestData.keyServer
        )
        repository.channelsDao.saveChannel(channelData)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(
                emitter::onComplete,
                { throwable -> ChannelSaveCompleteOnError(emitter).invoke(throwable) }
            )
    }
}
