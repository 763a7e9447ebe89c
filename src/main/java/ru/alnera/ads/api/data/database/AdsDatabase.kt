/*
 * Declares the ads SDK's Room database: twelve entity tables at schema version 1, reached through
 * nine abstract DAO accessors. With exportSchema off, Room writes no schema file for it.
 * AdsDatabase_Impl implements the accessors. It also holds the table definitions that the file is
 * created from and checked against when opened.
 */
package ru.alnera.ads.api.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import ru.alnera.ads.api.data.database.dao.AdsBannersDao
import ru.alnera.ads.api.data.database.dao.AdsBodyPrimitivesDao
import ru.alnera.ads.api.data.database.dao.AdsBravivioDao
import ru.alnera.ads.api.data.database.dao.AdsChannelsDao
import ru.alnera.ads.api.data.database.dao.AdsChannelsDefaultsDao
import ru.alnera.ads.api.data.database.dao.AdsDao
import ru.alnera.ads.api.data.database.dao.AdsGlobalDao
import ru.alnera.ads.api.data.database.dao.CacheMarkedBlockDao
import ru.alnera.ads.api.data.database.dao.SocDemDao
import ru.alnera.ads.api.data.models.entities.AdsBannersEntity
import ru.alnera.ads.api.data.models.entities.AdsBodyPrimitivesEntity
import ru.alnera.ads.api.data.models.entities.AdsBravivioChannelsEntity
import ru.alnera.ads.api.data.models.entities.AdsChannelsDefaultsEntity
import ru.alnera.ads.api.data.models.entities.AdsChannelsEntity
import ru.alnera.ads.api.data.models.entities.AdsGlobalEntity
import ru.alnera.ads.api.data.models.entities.AdsMidrollsPatternEntity
import ru.alnera.ads.api.data.models.entities.ads.AdsEntity
import ru.alnera.ads.api.data.models.entities.ads.AdsTargetEntity
import ru.alnera.ads.api.data.models.entities.socDem.SocDemEntity
import ru.alnera.ads.api.data.models.entities.socDem.SocioDemographicsEntity
import ru.alnera.ads.slots.CacheMarkedBlock

/**
 * The ads SDK's own database: the ads settings, the soc-dem answers and the cache marks.
 */
@Database(
    entities = [
        AdsChannelsEntity::class,
        AdsChannelsDefaultsEntity::class,
        AdsGlobalEntity::class,
        AdsBodyPrimitivesEntity::class,
        AdsBannersEntity::class,
        AdsEntity::class,
        AdsTargetEntity::class,
        AdsMidrollsPatternEntity::class,
        AdsBravivioChannelsEntity::class,
        SocDemEntity::class,
        SocioDemographicsEntity::class,
        CacheMarkedBlock::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * The class is internal, so only this module reaches the DAOs. Instances come from Room's builder,
 * which returns AdsDatabase_Impl.
 */
internal abstract class AdsDatabase : RoomDatabase() {
    /**
     * Each accessor returns the same DAO object for the life of a database instance, creating it
     * on the first call.
     */
    abstract fun adsChannelsDao(): AdsChannelsDao

    abstract fun adsChannelsDefaultsDao(): AdsChannelsDefaultsDao

    abstract fun adsGlobalDao(): AdsGlobalDao

    abstract fun adsBodyPrimitivesDao(): AdsBodyPrimitivesDao

    abstract fun adsBannersDao(): AdsBannersDao

    abstract fun adsDao(): AdsDao

    abstract fun adsBravivioDao(): AdsBravivioDao

    abstract fun socDemDao(): SocDemDao

    abstract fun cacheMarkedBlockDao(): CacheMarkedBlockDao
}
