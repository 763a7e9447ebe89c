/*
 * Picks the channel to open when leaving kids mode. The id saved through setChannelIdBeforeKids is
 * looked up in the default profile, and when that lookup returns no channel, the first-channel use
 * case decides instead.
 */
package alnera.ru.domain.usecases

import io.reactivex.Single
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.ProfileType
import alnera.ru.domain.models.OpenData
import alnera.ru.domain.playlist.PlaylistRepository

class ReturnFromKidsUseCase(
    private val openFirstChannelUseCase: OpenFirstChannelUseCase,
    private val presetsRepository: PresetsRepository,
    private val playlistRepository: PlaylistRepository,
) {

    fun get(): Single<OpenData> {
        return playlistRepository
            .getChannel(presetsRepository.getChannelIdBeforeKids() ?: "-1", ProfileType.DEFAULT)
            .flatMap {
                if (it.isNotEmpty()) {
                    Single.just(OpenData.OpenFirstChannel(it.first()))
                } else {
                    // Only the first OpenData of that stream is used; if the stream completes
                    // empty, the Single fails.
                    openFirstChannelUseCase.get().firstOrError()
                }
            }
    }

    fun setChannelIdBeforeKids(channelId: String) {
        presetsRepository.setChannelIdBeforeKids(channelId)
    }
}
