/*
 * Decides whether the kids mode entry is offered and what opening the kids player should do. Both
 * answers come from the playlist repository's kids profile data.
 */
package alnera.ru.domain.usecases

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import javax.inject.Inject
import alnera.ru.domain.ProfileType
import alnera.ru.domain.models.ConditionsData
import alnera.ru.domain.models.OpenData
import alnera.ru.domain.playlist.PlaylistRepository
import alnera.ru.domain.utils.models.Configuration

class KidsModeUseCase @Inject constructor(
    private val playlistRepository: PlaylistRepository,
    private val configuration: Configuration,
    private val conditionsData: ConditionsData
) {

    fun getKidsModeAvailable(): LiveData<Boolean> =
        if (!configuration.isKidsModeEnabled || conditionsData.getTvMode()) {
            MutableLiveData(false)
        } else {
            LiveDataReactiveStreams.fromPublisher(playlistRepository.isKidsChannelsAvailable())
        }

    fun openKidsPlayer(): Single<OpenData> {
        return playlistRepository.getFirstChannelFromPlaylist(ProfileType.KIDS).map {
            // Only the first channel of the kids playlist is opened; an empty list yields
            // DoNothing.
            return@map if (it.isNotEmpty()) {
                OpenData.OpenFirstKidsChannel(it.first())
            } else {
                OpenData.DoNothing
            }
        }
    }
}
