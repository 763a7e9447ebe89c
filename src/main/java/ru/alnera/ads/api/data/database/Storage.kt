/*
 * Builds the ads Room database on first request and caches it. The second null check inside the
 * lock stops two racing threads from each building one.
 */
package ru.alnera.ads.api.data.database

import android.content.Context
import androidx.room.Room

internal object Storage {

    private const val STORAGE_NAME = "ads_storage"

    /**
     * Holds the first database built; later calls return it.
     */
    @Volatile
    private var storage: AdsDatabase? = null

    fun getInstance(context: Context): AdsDatabase {
        return storage ?: synchronized(this) {
            // The application context keeps the cached instance from holding an Activity.
            // Destructive fallback drops and recreates tables when no migration matches.
            storage ?: Room.databaseBuilder(
                context.applicationContext,
                AdsDatabase::class.java,
                STORAGE_NAME
            ).fallbackToDestructiveMigration().build().also { storage = it }
        }
    }
}
