package alnera.ru.storage.database

import android.annotation.SuppressLint
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object RoomMigration {

    /**
     * Each guard checks the very column that the matching copy step reads in its SELECT, because
     * selecting a column the table lacks would make the INSERT fail; tables without that column
     * are left for MIGRATION_6_7 to extend.
     */
    val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            if (isColumnExistInTable(database, "config", "timezone")) {
                migrateConfigTable(database)
            }

            if (isColumnExistInTable(database, "vodCategory", "imageUrl")) {
                migrateVodCategoryTable(database)
            }

            if (isColumnExistInTable(database, "PlaylistCategory", "sort")) {
                migratePlaylistCategoryTable(database)
            }

            // Both columns are required because the pack copy selects vodContentCount and sort.
            // With only one present, for example vodContentCount but no sort, the table is skipped
            // here and MIGRATION_6_7 adds sort.
            if (isColumnExistInTable(database, "pack", "vodContentCount") && isColumnExistInTable(database, "pack", "sort")) {
                migratePackTable(database)
            }
        }
    }

    val MIGRATION_6_7 = object : Migration(6, 7) {
        @SuppressLint("Range")
        override fun migrate(db: SupportSQLiteDatabase) {
            // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, so
            // each added column carries a DEFAULT that existing rows receive. The defaults match
            // the ones used by the rebuild steps of MIGRATION_5_6.
            if (!isColumnExistInTable(db, "config", "timezone")) {
                db.execSQL(
                    "ALTER TABLE `config` ADD COLUMN `timezone` INTEGER NOT NULL DEFAULT 0"
                )
            }

            if (!isColumnExistInTable(db, "vodCategory", "imageUrl")) {
                db.execSQL(
                    "ALTER TABLE `vodCategory` ADD COLUMN `imageUrl` TEXT NOT NULL DEFAULT '0'"
                )
            }

            if (!isColumnExistInTable(db, "PlaylistCategory", "sort")) {
                db.execSQL(
                    "ALTER TABLE `PlaylistCategory` ADD COLUMN `sort` INTEGER NOT NULL DEFAULT 0"
                )
            }

            if (!isColumnExistInTable(db, "pack", "vodContentCount")) {
                db.execSQL(
                    "ALTER TABLE `pack` ADD COLUMN `vodContentCount` INTEGER NOT NULL DEFAULT 0"
                )
            }
            if (!isColumnExistInTable(db, "pack", "sort")) {
                db.execSQL(
                    "ALTER TABLE `pack` ADD COLUMN `sort` INTEGER NOT NULL DEFAULT 0"
                )
            }

            // IF NOT EXISTS lets this run without error when the table is already present, and an
            // existing table is kept as it is.
            db.execSQL(
                """
                    CREATE TABLE IF NOT EXISTS `viewHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `foreignId` INTEGER NOT NULL, `serviceId` INTEGER NOT NULL, `filmId` INTEGER NOT NULL, `title` TEXT NOT NULL, `duration` INTEGER NOT NULL, `isSeries` INTEGER NOT NULL, `vsTimeStamp` INTEGER NOT NULL, `vsEpisodeId` INTEGER NOT NULL, `vsEpisodeTitle` TEXT NOT NULL, `vsSeasonTitle` TEXT NOT NULL, `vsDuration` INTEGER NOT NULL, `vsScreenshotSmall` TEXT, `vsScreenshotBigSize` TEXT)
                """.trimIndent()
            )
            db.execSQL(
                """
                    CREATE TABLE IF NOT EXISTS `region` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `code` INTEGER NOT NULL, `regionIso3166_2` TEXT NOT NULL, PRIMARY KEY(`id`))
                """.trimIndent(),
            )
        }
    }

    fun getColumnType(db: SupportSQLiteDatabase, tableName: String, columnName: String): String {
        val cursor = db.query("PRAGMA table_info(`$tableName`)")
        try {
            while (cursor.moveToNext()) {
                val name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                if (name == columnName) {
                    return cursor.getString(cursor.getColumnIndexOrThrow("type"))
                }
            }
            throw IllegalArgumentException("Column `$columnName` not found in table `$tableName`")
        } finally {
            cursor.close()
        }
    }

    /**
     * Returns column names in the order table_info lists them; an empty result gives an empty
     * list.
     */
    private fun getTableColumns(db: SupportSQLiteDatabase, tableName: String): List<String> {
        val columns = mutableListOf<String>()
        db.query("PRAGMA table_info(`$tableName`)").use { cursor ->
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(cursor.getColumnIndexOrThrow("name")))
            }
        }
        return columns
    }

    /**
     * Returns true at the first table_info row whose name equals columnName exactly. An empty
     * result, or no matching row, gives false.
     */
    @SuppressLint("Range")
    private fun isColumnExistInTable(db: SupportSQLiteDatabase, tableName: String, columnName: String): Boolean {
        val query = "PRAGMA table_info($tableName)"
        db.query(query).use { cursor ->
            while (cursor.moveToNext()) {
                val name = cursor.getString(cursor.getColumnIndex("name"))
                if (columnName == name) return true
            }
            return false
        }
    }

    /**
     * Rows are copied before the old table is dropped, and the rename comes last because
     * config_new cannot take the name config while the old table still exists. COALESCE turns a
     * NULL timezone into 0 so the copy does not break the NOT NULL rule.
     */
    private fun migrateConfigTable(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
            CREATE TABLE config_new (
                id INTEGER PRIMARY KEY NOT NULL,
                timeDiff INTEGER NOT NULL,
                timezone INTEGER NOT NULL DEFAULT 0,
                hashSum TEXT NOT NULL,
                adultPackText TEXT NOT NULL,
                userAgreement TEXT NOT NULL,
                privacyPolicy TEXT NOT NULL,
                termsOfUse TEXT NOT NULL,
                shareText TEXT NOT NULL
            )
        """.trimIndent()
        )
        database.execSQL(
            """
            INSERT INTO config_new (id, timeDiff, timezone, hashSum, adultPackText, 
                                    userAgreement, privacyPolicy, termsOfUse, shareText)
            SELECT id, timeDiff, COALESCE(timezone, 0), hashSum, adultPackText, 
                   userAgreement, privacyPolicy, termsOfUse, shareText
            FROM config
        """.trimIndent()
        )
        database.execSQL("DROP TABLE config")
        database.execSQL("ALTER TABLE config_new RENAME TO config")
    }

    /**
     * Follows the same create, copy, drop, rename order as the config rebuild. Both
     * vodContentCount and sort pass through COALESCE, so a NULL in either becomes 0 in the NOT
     * NULL target.
     */
    private fun migratePackTable(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE pack_new (
                packId INTEGER PRIMARY KEY NOT NULL,
                identifier TEXT NOT NULL,
                packName TEXT NOT NULL,
                description TEXT NOT NULL,
                image TEXT NOT NULL,
                duration TEXT NOT NULL,
                price TEXT NOT NULL,
                packType INTEGER NOT NULL,
                adult INTEGER NOT NULL,
                channels TEXT NOT NULL,
                vodServices TEXT NOT NULL,
                vodContentCount INTEGER NOT NULL DEFAULT 0,
                archived INTEGER NOT NULL,
                packFullDescription TEXT NOT NULL,
                isPaid INTEGER NOT NULL,
                promoButtonText TEXT NOT NULL,
                promoAvailable INTEGER NOT NULL,
                shortPromoText TEXT NOT NULL,
                textUnderButton TEXT NOT NULL,
                sort INTEGER NOT NULL DEFAULT 0
            )
        """.trimIndent()
        )
        db.execSQL(
            """
            INSERT INTO pack_new (packId, identifier, packName, description, image, duration, price, packType, adult, 
                                  channels, vodServices, vodContentCount, archived, packFullDescription, isPaid, 
                                  promoButtonText, promoAvailable, shortPromoText, textUnderButton, sort)
            SELECT packId, identifier, packName, description, image, duration, price, packType, adult, 
                   channels, vodServices, COALESCE(vodContentCount, 0), archived, packFullDescription, isPaid, 
                   promoButtonText, promoAvailable, shortPromoText, textUnderButton, COALESCE(sort, 0)
            FROM pack
        """.trimIndent()
        )
        db.execSQL("DROP TABLE pack")
        db.execSQL("ALTER TABLE pack_new RENAME TO pack")
    }

    /**
     * name_ru is the only nullable column here, so it is copied unchanged; only sort goes through
     * COALESCE.
     */
    private fun migratePlaylistCategoryTable(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE PlaylistCategory_new (
                id INTEGER PRIMARY KEY NOT NULL,
                name_ru TEXT,
                identifier TEXT NOT NULL,
                icon TEXT NOT NULL,
                sort INTEGER NOT NULL DEFAULT 0
            )
        """.trimIndent()
        )
        db.execSQL(
            """
            INSERT INTO PlaylistCategory_new (id, name_ru, identifier, icon, sort)
            SELECT id, name_ru, identifier, icon, 
                   COALESCE(sort, 0) FROM PlaylistCategory
        """.trimIndent()
        )
        db.execSQL("DROP TABLE PlaylistCategory")
        db.execSQL("ALTER TABLE PlaylistCategory_new RENAME TO PlaylistCategory")
    }

    // Rebuilds the table without the given column, copying the remaining data over.
    private fun migrateTable(db: SupportSQLiteDatabase, tableName: String, columnToRemove: String) {
        val allColumns = getTableColumns(db, tableName)
        val columnsToKeep = allColumns.filter { it != columnToRemove }

        val tempTableName = "${tableName}_new"

        db.execSQL(
            "CREATE TABLE `$tempTableName` (" +
                    columnsToKeep.joinToString(", ") { columnName ->
                        val type = getColumnType(db, tableName, columnName)
                        "`$columnName` $type NOT NULL"
                    } + ")"
        )

        // The same backquoted list names both the target and the source columns, so each value
        // lands in the column of the same name.
        val columnsList = columnsToKeep.joinToString(", ") { "`$it`" }
        db.execSQL(
            "INSERT INTO `$tempTableName` ($columnsList) " +
                    "SELECT $columnsList FROM `$tableName`"
        )

        db.execSQL("DROP TABLE `$tableName`")
        db.execSQL("ALTER TABLE `$tempTableName` RENAME TO `$tableName`")
    }

    /**
     * The imageUrl default and its COALESCE fallback use the same literal as the ADD COLUMN in
     * MIGRATION_6_7, so rebuilt and newly added columns share one default.
     */
    private fun migrateVodCategoryTable(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE vodCategory_new (
                id INTEGER PRIMARY KEY NOT NULL,
                title TEXT NOT NULL,
                path TEXT NOT NULL,
                genresId TEXT NOT NULL,
                contents INTEGER NOT NULL,
                imageUrl TEXT NOT NULL DEFAULT '0'
            )
        """.trimIndent()
        )
        db.execSQL(
            """
            INSERT INTO vodCategory_new (id, title, path, genresId, contents, imageUrl)
            SELECT id, title, path, genresId, contents, COALESCE(imageUrl, '0') FROM vodCategory
        """.trimIndent()
        )
        db.execSQL("DROP TABLE vodCategory")
        db.execSQL("ALTER TABLE vodCategory_new RENAME TO vodCategory")
    }

}
