package ru.alnera.ads.api.data.repository.cache

import ru.alnera.ads.api.data.database.dao.CacheMarkedBlockDao
import ru.alnera.ads.slots.CacheMarkedBlock

/**
 * Keeps the marks of the blocks whose ads were cached.
 */
class ActualityCacheRepository(private val cacheMarkedBlockDao: CacheMarkedBlockDao) {
    suspend fun insert(block: CacheMarkedBlock) {
        cacheMarkedBlockDao.insert(block)
    }
}
