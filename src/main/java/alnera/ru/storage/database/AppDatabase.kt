/*
 * Declares the Room database: the 21 entity tables, schema version 8 with its automatic migration
 * steps, and one abstract getter per DAO. Callers reach the tables only through those getters, and
 * each DAO runs its SQL through this database. The open helper calls the three hooks at the end:
 * onDatabaseCreated on first creation, onTablesDropped after a destructive migration, and
 * onDatabaseOpened on each open. The open hook stores the connection and starts the table tracking
 * that the DAO Flow queries depend on.
 */
package alnera.ru.storage.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import alnera.ru.storage.database.dao.EpgCacheDao
import alnera.ru.storage.database.dao.EpgDao
import alnera.ru.storage.database.dao.billing.BillingDao
import alnera.ru.storage.database.dao.config.ConfigDao
import alnera.ru.storage.database.dao.playlist.ChannelCacheDao
import alnera.ru.storage.database.dao.playlist.DemoChannelDao
import alnera.ru.storage.database.dao.playlist.FavouriteChannelDao
import alnera.ru.storage.database.dao.playlist.PlaylistDao
import alnera.ru.storage.database.dao.playlist.category.CategoryDao
import alnera.ru.storage.database.dao.vod.VodCategoryDao
import alnera.ru.storage.database.dao.vod.VodCollectionsDao
import alnera.ru.storage.database.dao.vod.VodConfigDao
import alnera.ru.storage.database.dao.vod.VodCountryDao
import alnera.ru.storage.database.dao.vod.VodFilterDao
import alnera.ru.storage.database.dao.vod.VodGenresDao
import alnera.ru.storage.database.dao.vod.VodMemberTypeDao
import alnera.ru.storage.database.dao.vod.VodServiceDao
import alnera.ru.storage.database.dao.vod.VodViewHistoryDao
import alnera.ru.storage.database.dao.vod.VodYearsDao
import alnera.ru.storage.models.billing.PackAdvantagesEntity
import alnera.ru.storage.models.billing.PackEntity
import alnera.ru.storage.models.billing.PurchaseEntity
import alnera.ru.storage.models.config.ConfigEntity
import alnera.ru.storage.models.config.RegionEntity
import alnera.ru.storage.models.epg.EpgCacheEntity
import alnera.ru.storage.models.epg.EpgEntity
import alnera.ru.storage.models.playlist.ChannelCacheEntity
import alnera.ru.storage.models.playlist.ChannelEntity
import alnera.ru.storage.models.playlist.DemoChannelEntity
import alnera.ru.storage.models.playlist.FavouriteChannelEntity
import alnera.ru.storage.models.playlist.PlaylistCategoryEntity
import alnera.ru.storage.models.vod.CollectionsEntity
import alnera.ru.storage.models.vod.CountryFiltersEntity
import alnera.ru.storage.models.vod.FilterEntity
import alnera.ru.storage.models.vod.GenresEntity
import alnera.ru.storage.models.vod.MemberTypeEntity
import alnera.ru.storage.models.vod.ServiceEntity
import alnera.ru.storage.models.vod.ViewHistoryEntity
import alnera.ru.storage.models.vod.VodCategoryEntity
import alnera.ru.storage.models.vod.YearFiltersEntity

/**
 * The app's storage database. Steps 5 to 6 and 6 to 7 are the hand-written ones in RoomMigration.
 */
@Database(
    entities = [
        EpgEntity::class,
        EpgCacheEntity::class,
        ConfigEntity::class,
        ServiceEntity::class,
        FilterEntity::class,
        CollectionsEntity::class,
        VodCategoryEntity::class,
        GenresEntity::class,
        CountryFiltersEntity::class,
        YearFiltersEntity::class,
        MemberTypeEntity::class,
        ViewHistoryEntity::class,
        ChannelEntity::class,
        PlaylistCategoryEntity::class,
        DemoChannelEntity::class,
        ChannelCacheEntity::class,
        FavouriteChannelEntity::class,
        PackEntity::class,
        PurchaseEntity::class,
        PackAdvantagesEntity::class,
        RegionEntity::class
    ],
    version = 8,
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 2, to = 3),
        AutoMigration(from = 3, to = 4),
        AutoMigration(from = 4, to = 5),
        AutoMigration(from = 5, to = 6),
        AutoMigration(from = 7, to = 8)
    ]
)
/**
 * Room supplies the body of each abstract getter below, so callers never build DAOs themselves.
 * The automatic steps move a version 3 file through 3 to 4, 4 to 5 and 5 to 6, one step at a time.
 */
abstract class AppDatabase : RoomDatabase() {

    /**
     * Schedule rows, read per channel and ordered by start time.
     */
    abstract fun epgDao(): EpgDao

    /**
     * Cache rows, looked up and deleted by channel_id.
     */
    abstract fun epgCacheDao(): EpgCacheDao

    abstract fun demoChannelDao(): DemoChannelDao

    abstract fun channelCacheDao(): ChannelCacheDao

    /**
     * The channel list; its main read joins favourite_channel to flag favourites.
     */
    abstract fun playlistDao(): PlaylistDao

    /**
     * Favourites carry a position column that deletions renumber.
     */
    abstract fun favouriteChannelDao(): FavouriteChannelDao

    abstract fun categoryDao(): CategoryDao

    abstract fun configDao(): ConfigDao

    /**
     * Writes the whole VOD config; the other vod getters mostly read single tables as Flows.
     */
    abstract fun vodConfigDao(): VodConfigDao

    abstract fun vodCategoryDao(): VodCategoryDao

    abstract fun vodCollectionsDao(): VodCollectionsDao

    abstract fun vodCountryDao(): VodCountryDao

    abstract fun vodFilterDao(): VodFilterDao

    abstract fun vodGenresDao(): VodGenresDao

    abstract fun vodMemberTypeDao(): VodMemberTypeDao

    abstract fun vodServiceDao(): VodServiceDao

    abstract fun vodViewHistoryDao(): VodViewHistoryDao

    abstract fun vodYearsDao(): VodYearsDao

    /**
     * Packs, purchases and pack advantages share this one DAO.
     */
    abstract fun billingDao(): BillingDao

    /**
     * Called by the open helper's delegate once the file is open: keeps the connection, starts
     * table tracking for the Flow queries and runs the builder's onOpen callbacks.
     */
    fun onDatabaseOpened(db: SupportSQLiteDatabase) {
        // Stored before the callbacks run, so they and the base class see an open connection.
        mDatabase = db
        // Table tracking is what makes DAO Flows re-run their query after writes, so it starts
        // before any onOpen callback touches the tables.
        internalInitInvalidationTracker(db)
        // mCallbacks is null when no callback was added to the builder, and the safe call then
        // skips the loop; otherwise callbacks run in list order.
        mCallbacks?.forEach { it.onOpen(db) }
    }

    /** Runs the builder's onCreate callbacks after the tables were first created. */
    fun onDatabaseCreated(db: SupportSQLiteDatabase) {
        // Each callback's onCreate receives the freshly created database; the same null check as
        // above applies.
        mCallbacks?.forEach { it.onCreate(db) }
    }

    /** Runs the builder's callbacks after a destructive migration dropped every table. */
    fun onTablesDropped(db: SupportSQLiteDatabase) {
        // After a destructive migration the tables hold no old rows, so callbacks here see an
        // empty database.
        mCallbacks?.forEach { it.onDestructiveMigration(db) }
    }
}
