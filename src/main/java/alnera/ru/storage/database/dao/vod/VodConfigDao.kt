/*
 * Declares the VOD config writes and a few one-shot reads. insertConfig is the entry point: it
 * splits the config into eight lists and writes each one into its own table inside one
 * transaction. Every insert uses REPLACE and nothing is deleted first, so rows missing from a
 * newer config stay stored.
 */
package alnera.ru.storage.database.dao.vod

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import alnera.ru.storage.models.vod.CollectionsEntity
import alnera.ru.storage.models.vod.CountryFiltersEntity
import alnera.ru.storage.models.vod.FilterEntity
import alnera.ru.storage.models.vod.GenresEntity
import alnera.ru.storage.models.vod.MemberTypeEntity
import alnera.ru.storage.models.vod.ServiceEntity
import alnera.ru.storage.models.vod.VodCategoryEntity
import alnera.ru.storage.models.vod.VodConfigEntity
import alnera.ru.storage.models.vod.YearFiltersEntity

@Dao
interface VodConfigDao {

    /**
     * Writes every part of the VOD config in one transaction.
     */
    @Transaction
    suspend fun insertConfig(vodConfig: VodConfigEntity) {
        // The eight inserts run in this order, and a failure in any of them rolls back the ones
        // before it.
        insertService(vodConfig.services)
        insertFilter(vodConfig.filters)
        insertCollections(vodConfig.collections)
        insertCategory(vodConfig.categories)
        insertGenres(vodConfig.genres)
        insertCountryFilters(vodConfig.countryFilters)
        insertYearFilters(vodConfig.yearFilters)
        insertMemberType(vodConfig.memberTypes)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategory(category: List<VodCategoryEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGenres(genres: List<GenresEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCountryFilters(list: List<CountryFiltersEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertYearFilters(list: List<YearFiltersEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMemberType(memberTypes: List<MemberTypeEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertService(services: List<ServiceEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFilter(vodFilter: List<FilterEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCollections(collections: List<CollectionsEntity>)

    /**
     * Returns only genres with show = 1, unlike getAllGenres below.
     */
    @Query("select * from vodGenres where show = 1")
    suspend fun getShowToGenres(): List<GenresEntity>

    @Query("select * from vodGenres")
    suspend fun getAllGenres(): List<GenresEntity>

    /**
     * Looks up by serviceId rather than by an id column, and returns null when nothing matches.
     */
    @Query("select * from vodService where serviceId = :id")
    suspend fun getServiceById(id: Int): ServiceEntity?

    @Query("select * from vodCountryFilter where id in (:ids)")
    suspend fun getCountryFilterByIds(ids: List<Int>): List<CountryFiltersEntity>

    /**
     * An empty ids list matches nothing, and duplicate ids still return each genre once.
     */
    @Query("select * from vodGenres where id in (:ids)")
    suspend fun getGenresByIds(ids: List<Int>): List<GenresEntity>
}
