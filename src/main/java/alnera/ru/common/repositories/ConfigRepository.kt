package alnera.ru.common.repositories

import kotlinx.coroutines.flow.Flow

/**
 * The config values the common layer reads.
 */
interface ConfigRepository {

    /**
     * Difference between the server and the device clock, in milliseconds.
     */
    fun getTimeDiff(): Flow<Long>
}
