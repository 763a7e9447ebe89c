package alnera.ru.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The hand-written steps of the config and playlist database. Each brings the file up to the
 * tables the entities declare: a missing table is created, and a missing column is added with its
 * declared default (0 or an empty text for a NOT NULL column without one), so the rows already
 * stored stay valid. Present tables and columns are left as they are.
 */
object RoomMigration {

    /**
     * The same class serves each step, since it works from the columns present rather than from
     * the start version.
     */
    val MIGRATION_6_7 = SchemaMigration(6, 7)

    val MIGRATION_14_15 = SchemaMigration(14, 15)

    val MIGRATION_16_17 = SchemaMigration(16, 17)

    /**
     * Table name to column definitions, in entity order; a definition without PRIMARY KEY in it
     * is followed by the table's key clause, which is never added to an existing table.
     */
    @JvmField
    val TABLES: Map<String, List<String>> = linkedMapOf(
        "config" to listOf(
            "`hashSum` TEXT NOT NULL", "`regions` TEXT NOT NULL", "`adsGlobal` TEXT NOT NULL",
            "`adsBeats` TEXT NOT NULL", "`adsBeatGlobal` TEXT NOT NULL", "`rateTimeout` INTEGER NOT NULL",
            "`vpaid` TEXT NOT NULL", "`shareText` TEXT NOT NULL", "`adsChannelsDefaults` TEXT NOT NULL",
            "`adsChannels` TEXT NOT NULL", "`adsMidrollsPattern` TEXT NOT NULL",
            "`adsParamsForReplace` TEXT NOT NULL DEFAULT '{}'", "`getEpgCategory` TEXT NOT NULL",
            "`region` TEXT NOT NULL", "`vitrina_request_interval` INTEGER NOT NULL DEFAULT 10",
            "`vitrina_cache_time` INTEGER NOT NULL DEFAULT 10", "`chromecastId` TEXT NOT NULL DEFAULT 'A12D4273'",
            "`yandex_sdk_url` TEXT", "`user_minutes` INTEGER NOT NULL DEFAULT 0",
            "`date_activate_v` INTEGER NOT NULL DEFAULT 0", "`date_activate_m` INTEGER NOT NULL DEFAULT 0",
            "`date_activate_n` INTEGER NOT NULL DEFAULT 0", "`lime_events_url` TEXT", "PRIMARY KEY(`hashSum`)"
        ),
        "playlist" to listOf(
            "`valid` INTEGER NOT NULL", "`id` INTEGER NOT NULL", "`version` TEXT NOT NULL", "`status` INTEGER NOT NULL",
            "`date_activate_v` INTEGER NOT NULL DEFAULT 0", "`date_activate_m` INTEGER NOT NULL DEFAULT 0",
            "`date_activate_n` INTEGER NOT NULL DEFAULT 0", "`hashSum` TEXT NOT NULL", "PRIMARY KEY(`id`)"
        ),
        "channels" to listOf(
            "`id` TEXT NOT NULL", "`ruName` TEXT", "`address` TEXT", "`sortIndex` INTEGER NOT NULL", "`access` TEXT",
            "`number` INTEGER", "`image` TEXT", "`isForeign` INTEGER NOT NULL", "`regionCode` INTEGER NOT NULL",
            "`sort` INTEGER NOT NULL", "`drmStatus` INTEGER NOT NULL", "`isFederal` INTEGER NOT NULL",
            "`useForeignPlayer` INTEGER NOT NULL", "`owner` TEXT", "`categories` TEXT", "`vitrinaEventsUrl` TEXT",
            "`hasEpg` INTEGER NOT NULL", "`streamTimeZone` INTEGER NOT NULL", "`withUrlSound` INTEGER NOT NULL",
            "`foreignPlayerKey` TEXT", "`foreignPlayer` TEXT", "`isVitrina` INTEGER NOT NULL",
            "`favSort` INTEGER NOT NULL", "`fav` INTEGER NOT NULL", "`isUseWebViewPlayer` INTEGER NOT NULL",
            "`externalPlayerCode` TEXT", "`drm` INTEGER NOT NULL", "`keyServer` TEXT", "`common` TEXT NOT NULL",
            "`sound` TEXT NOT NULL", "`cdn` TEXT NOT NULL", "`archive` TEXT", "PRIMARY KEY(`id`)"
        ),
        "categories" to listOf(
            "`id` INTEGER NOT NULL", "`identifier` TEXT", "`ru_name` TEXT", "`en_name` TEXT",
            "`sort` INTEGER NOT NULL", "`type` TEXT", "PRIMARY KEY(`id`)"
        ),
        "favourites" to listOf(
            "`channelId` INTEGER NOT NULL", "`isFavourite` INTEGER NOT NULL", "`favSort` INTEGER NOT NULL",
            "PRIMARY KEY(`channelId`)"
        ),
        "ads" to listOf(
            "`id` TEXT NOT NULL", "`url` TEXT NOT NULL", "`isOnl` INTEGER NOT NULL", "`isArh` INTEGER NOT NULL",
            "`typeSdk` TEXT NOT NULL", "`typeIdentity` TEXT NOT NULL", "`typeBlock` INTEGER NOT NULL",
            "`typeDevice` INTEGER NOT NULL", "`orientation` INTEGER NOT NULL", "`widthPercent` REAL NOT NULL",
            "`maxWidthPercent` REAL NOT NULL", "`code` TEXT", "`enableCache` INTEGER NOT NULL",
            "`window` INTEGER NOT NULL", "`sort` INTEGER NOT NULL", "`channels` TEXT NOT NULL",
            "`typeAds` TEXT NOT NULL", "PRIMARY KEY(`id`)"
        ),
        "ads_beat" to listOf(
            "`id` TEXT NOT NULL", "`enabled` INTEGER NOT NULL", "`link` TEXT", "`link_sound` TEXT", "`delay` TEXT",
            "`delay_old` TEXT", "`text` TEXT", "PRIMARY KEY(`id`)"
        ),
        "ads_beat_global" to listOf(
            "`key` INTEGER NOT NULL", "`enabled` INTEGER NOT NULL", "`link` TEXT", "`link_sound` TEXT",
            "PRIMARY KEY(`key`)"
        ),
        "ads_teletarget" to listOf(
            "`channel_id` TEXT NOT NULL", "`tz` TEXT NOT NULL", "`url` TEXT NOT NULL", "PRIMARY KEY(`channel_id`)"
        ),
        "bravivio_channels" to listOf("`id` TEXT NOT NULL", "PRIMARY KEY(`id`)"),
        "packs" to listOf(
            "`packId` TEXT NOT NULL", "`identifier` TEXT NOT NULL", "`nameRu` TEXT NOT NULL", "`nameEn` TEXT NOT NULL",
            "`price` TEXT NOT NULL", "`durationRu` TEXT NOT NULL", "`durationEn` TEXT NOT NULL", "PRIMARY KEY(`packId`)"
        ),
        "packs_channels" to listOf(
            "`packId` TEXT NOT NULL", "`address` TEXT NOT NULL", "`channelId` TEXT NOT NULL", "`image` TEXT",
            "`nameEn` TEXT NOT NULL", "`nameRu` TEXT NOT NULL", "PRIMARY KEY(`packId`, `channelId`)"
        ),
        "payment" to listOf(
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "`paymentMethod` TEXT NOT NULL",
            "`paymentMethodUrl` TEXT NOT NULL"
        ),
        "auto_pause" to listOf(
            "`id` INTEGER NOT NULL", "`enabled` INTEGER NOT NULL", "`inactivity_hours` INTEGER NOT NULL",
            "PRIMARY KEY(`id`)"
        )
    )

    /**
     * The start and end versions only tell Room when to run it; migrate itself never reads them.
     */
    class SchemaMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // TABLES is a linked map, so tables are handled in the listed order.
            TABLES.forEach { (table, definitions) ->
                val existing = getTableColumns(db, table)
                if (existing.isEmpty()) {
                    // The definitions are joined with commas, key clause included. For example,
                    // favourites becomes CREATE TABLE IF NOT EXISTS with channelId, isFavourite
                    // and favSort, all INTEGER NOT NULL, followed by PRIMARY KEY on channelId.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `$table` (${definitions.joinToString(", ")})")
                    // Moves on to the next table, since a freshly created one needs no columns
                    // added.
                    return@forEach
                }
                // Keeps only definitions that start with a backtick, which drops the PRIMARY KEY
                // clause, and takes the text between the first pair of backticks as the column
                // name. The date_activate_v definition gives date_activate_v, which is added only
                // if table_info did not list it.
                definitions
                    .filter { it.startsWith("`") && it.substringAfter('`').substringBefore('`') !in existing }
                    .forEach { definition ->
                        val column = if (definition.contains("NOT NULL") && !definition.contains(" DEFAULT ")) {
                            // SQLite refuses to add a NOT NULL column without a default, so one is
                            // supplied: rateTimeout INTEGER NOT NULL gets DEFAULT 0, and version
                            // TEXT NOT NULL gets DEFAULT ''. Nullable columns such as
                            // lime_events_url TEXT are added as they stand and read NULL on old
                            // rows.
                            definition + if (definition.contains(" TEXT")) " DEFAULT ''" else " DEFAULT 0"
                        } else {
                            definition
                        }
                        // Added columns go at the end of the table, so their position can differ
                        // from a freshly created one; the DAO converters find columns by name.
                        db.execSQL("ALTER TABLE `$table` ADD COLUMN $column")
                    }
            }
        }
    }

    /**
     * A missing table yields no rows and so an empty list.
     */
    private fun getTableColumns(db: SupportSQLiteDatabase, tableName: String): List<String> {
        val columns = mutableListOf<String>()
        // use closes the cursor even when reading a row throws.
        db.query("PRAGMA table_info(`$tableName`)").use { cursor ->
            while (cursor.moveToNext()) {
                // Only the name field of each table_info row is kept, so column types and keys are
                // never compared.
                columns.add(cursor.getString(cursor.getColumnIndexOrThrow("name")))
            }
        }
        return columns
    }
}
