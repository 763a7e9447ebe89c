/*
 * Keeps a single Room AppDatabase per process. It is built on the first getInstance call with both
 * migrations registered, then cached in storage.
 */
package alnera.ru.storage.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

object Storage {

    private var storage: AppDatabase? = null

    @Synchronized
    fun getInstance(
        context: Context,
        storageName: String
    ): AppDatabase {
        // This is synchronized, so concurrent first calls share one database.
        return if (storage != null) {
            storage!!
        } else {
            val databaseBuilder: RoomDatabase.Builder<AppDatabase> =
                Room.databaseBuilder(
                    context,
                    AppDatabase::class.java,
                    storageName
                ).addMigrations(RoomMigration.MIGRATION_5_6, RoomMigration.MIGRATION_6_7)
            // Later calls return this cached database and ignore whatever context and storageName
            // they pass.
            storage = databaseBuilder.build()

            return storage as AppDatabase
        }
    }
}
