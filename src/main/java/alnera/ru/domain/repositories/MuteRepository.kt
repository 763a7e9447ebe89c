package alnera.ru.domain.repositories

import alnera.ru.common.models.mute.MuteModeData

/**
 * The mute mode the backend sets for the user: sound off for a number of days.
 */
interface MuteRepository {

    fun saveMuteMode(muteModeData: MuteModeData)

    fun isMuted(): Boolean
}
