/*
 * Declares the Room database: fourteen entity tables at schema version 22, three automatic
 * migration steps, and one abstract accessor for each of the thirteen DAOs. Room supplies the
 * accessor bodies. Converters is registered for the whole database, so any field or query
 * parameter of a type it handles is converted wherever it appears.
 */
package alnera.ru.data.local

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import alnera.ru.domain.Converters
import alnera.ru.domain.models.FavouriteData
import alnera.ru.domain.models.config.AdsBeatData
import alnera.ru.domain.models.config.AdsBeatGlobalData
import alnera.ru.domain.models.config.AdsData
import alnera.ru.domain.models.config.AdsTeletargetData
import alnera.ru.domain.models.config.AutoPause
import alnera.ru.domain.models.config.BravivioChannelsData
import alnera.ru.domain.models.config.ConfigData
import alnera.ru.domain.models.config.PackData
import alnera.ru.domain.models.config.PacksChannelData
import alnera.ru.domain.models.config.PaymentData
import alnera.ru.domain.models.playlist.CategoriesData
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.models.playlist.PlaylistData

/**
 * The app's config and playlist database. Steps 6 to 7, 14 to 15 and 16 to 17 are the
 * hand-written ones in RoomMigration.
 */
@Database(
    entities = [
        ConfigData::class,
        PlaylistData::class,
        ChannelData::class,
        CategoriesData::class,
        FavouriteData::class,
        AdsData::class,
        AdsBeatData::class,
        AdsBeatGlobalData::class,
        AdsTeletargetData::class,
        BravivioChannelsData::class,
        PackData::class,
        PacksChannelData::class,
        PaymentData::class,
        AutoPause::class
    ],
    version = 22,
    autoMigrations = [
        AutoMigration(from = 8, to = 9),
        AutoMigration(from = 9, to = 10, spec = DeleteCurrentTime::class),
        AutoMigration(from = 21, to = 22)
    ]
)
/**
 * Changing a table's columns means raising version 22 and adding a migration step, since a stored
 * schema that differs from the expected one fails the check on open.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * For a given database, each accessor returns the same DAO instance on every call.
     */
    abstract fun configDao(): ConfigDao

    abstract fun playlistDao(): PlaylistDao

    abstract fun channelsDao(): ChannelsDao

    abstract fun categoriesDao(): CategoriesDao

    abstract fun favouritesDao(): FavouritesDao

    abstract fun adsDao(): AdsDao

    abstract fun adsBeatDao(): AdsBeatDao

    abstract fun adsBeatGlobalDao(): AdsBeatGlobalDao

    abstract fun adsTeletargetDao(): AdsTeletargetDao

    abstract fun bravivioChannelsDao(): BravivioChannelsDao

    abstract fun packsDao(): PacksDao

    abstract fun paymentDao(): PaymentDao

    abstract fun autoPauseDao(): AutoPauseDao
}
