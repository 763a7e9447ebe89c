/*
 * Lazily builds the AppDatabase named "database" and hands that same instance to every later
 * caller. Because getInstance is synchronized, concurrent first calls cannot build two.
 */
package alnera.ru.data.local

import android.content.Context
import androidx.room.Room
import alnera.ru.domain.Converters

class RoomInstance {
    companion object {
        private var db: AppDatabase? = null
        @JvmStatic
        @Synchronized
        fun getInstance(applicationContext: Context): AppDatabase {
            if (db == null) {
                db = Room.databaseBuilder(
                    applicationContext,
                    AppDatabase::class.java,
                    "database"
                )
                    .addTypeConverter(Converters())
                    .fallbackToDestructiveMigration()
                    .addMigrations(
                        RoomMigration.MIGRATION_6_7,
                        RoomMigration.MIGRATION_14_15,
                        RoomMigration.MIGRATION_16_17
                    )
                    .build()
            }
            return db!!
        }
    }
}
