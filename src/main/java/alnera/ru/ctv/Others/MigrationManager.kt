package alnera.ru.ctv.Others

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Carries the favourites of the old platform over once: the old list is read from its
 * preferences, then the migration is marked complete.
 */
class MigrationManager private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun isMigrationComplete(): Boolean = preferences.getBoolean(KEY_MIGRATION_COMPLETE, false)

    /**
     * Returns the ids of the old favourite channels (ids that are not numbers are skipped) and
     * marks the migration complete, so it runs only once.
     */
    @Suppress("DEPRECATION")
    fun doMigration(): List<Int> {
        val ids = try {
            val json = preferences.getString(KEY_LEGACY_FAVOURITES, null)
            if (json == null) {
                emptyList()
            } else {
                val type = object : TypeToken<List<LegacyChannel>>() {}.type
                Gson().fromJson<List<LegacyChannel>>(json, type).orEmpty().mapNotNull { it.id.toIntOrNull() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        preferences.edit()
            .remove(KEY_LEGACY_FAVOURITES)
            .putBoolean(KEY_MIGRATION_COMPLETE, true)
            .apply()
        return ids
    }

    companion object {
        private const val PREFERENCES_NAME = "migration"
        private const val KEY_MIGRATION_COMPLETE = "migration_complete"
        private const val KEY_LEGACY_FAVOURITES = "favourite_channels"

        @Volatile
        private var instance: MigrationManager? = null

        @JvmStatic
        fun getInstance(context: Context): MigrationManager =
            instance ?: synchronized(this) {
                instance ?: MigrationManager(context).also { instance = it }
            }
    }
}
