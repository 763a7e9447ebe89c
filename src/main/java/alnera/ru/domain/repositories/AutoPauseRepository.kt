/*
 * Declares a source that supplies auto-pause configuration as a coroutine flow.
 */
package alnera.ru.domain.repositories

import kotlinx.coroutines.flow.Flow
import alnera.ru.domain.models.config.AutoPause

interface AutoPauseRepository {

    suspend fun getAutoPause(): Flow<AutoPause>
}
