/*
 * Works out whether to reopen the last watched channel at start, and with which profile, mute
 * state and place. get reads the saved settings from the presets repository, looks the channel up
 * in the playlist, and starts a channel load before returning the open instruction.
 */
package alnera.ru.domain.usecases

import io.reactivex.Single
import alnera.ru.domain.LastPlace
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.ProfileType
import alnera.ru.domain.channel.ChannelRepository
import alnera.ru.domain.models.OpenData
import alnera.ru.domain.playlist.PlaylistRepository

class LastViewedChannelUseCase(
    private val presetsRepository: PresetsRepository,
    private val playlistRepository: PlaylistRepository,
    private val channelRepository: ChannelRepository
) {

    /**
     * Returns true only for the default profile when the saved mute setting is false; every other
     * profile starts unmuted.
     */
    private fun isMuted(profileType: ProfileType): Boolean {
        return profileType == ProfileType.DEFAULT && !presetsRepository.getLastChannelMutedSettings()
    }

    fun get(): Single<OpenData> {
        return if (presetsRepository.getLastChannelSettings()) {
            val profileType = presetsRepository.getLastProfiler()
            val lastChannelId = presetsRepository.getLastChannelId(profileType)
            // A disabled setting, a missing saved id, or a channel no longer in the playlist each
            // end in DoNothing.
            lastChannelId?.let {
                playlistRepository.getChannel(it, profileType).map {
                    return@map if (it.isNotEmpty()) {
                        // The load is started as a side effect inside map, so it runs again on
                        // each subscription to the returned Single.
                        channelRepository.loadChannel(it.first().id, profileType)
                        OpenData.OpenLastChannel(
                            channelData = it.first(),
                            profileType = profileType,
                            isMuted = isMuted(profileType),
                            lastPlace = presetsRepository.getLastPlayerPlace() == LastPlace.FAVOURITES
                        )
                    } else {
                        OpenData.DoNothing
                    }
                }
            } ?: Single.just(OpenData.DoNothing)
        } else {
            Single.just(OpenData.DoNothing)
        }
    }
}
