package alnera.ru.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import alnera.ru.data.local.AutoPauseDao
import alnera.ru.domain.models.config.AutoPause
import alnera.ru.domain.repositories.AutoPauseRepository

class AutoPauseRepositoryImpl(
    val autoPauseDao: AutoPauseDao
) : AutoPauseRepository {

    /**
     * Returns the DAO flow without its nulls (no row stored yet); nothing is read until the caller
     * collects it.
     */
    override suspend fun getAutoPause(): Flow<AutoPause> {
        return autoPauseDao.getAutoPause().filterNotNull()
    }
}
