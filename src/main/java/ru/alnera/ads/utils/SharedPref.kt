/*
 * Keeps the subscription flag and the last quality in one private SharedPreferences file. Each
 * call opens the file through the given Context, so no Context is held.
 */
package ru.alnera.ads.utils

import android.content.Context

/**
 * Values of the ads SDK kept between runs.
 */
object SharedPref {
    private const val PREFS_NAME = "ads_shared_pref"
    private const val KEY_SUBSCRIPTION = "subscription"
    private const val KEY_LAST_QUALITY = "last_quality"

    private fun prefs(context: Context) =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun saveSubscription(context: Context, isSubscription: Boolean) {
        // apply writes to disk asynchronously, but a read right after it already sees the new
        // value.
        prefs(context).edit().putBoolean(KEY_SUBSCRIPTION, isSubscription).apply()
    }

    /**
     * Gives false until saveSubscription has run.
     */
    fun loadSubscription(appCompatActivity: Context): Boolean =
        prefs(appCompatActivity).getBoolean(KEY_SUBSCRIPTION, false)

    fun saveLastQuality(context: Context, quality: String) {
        prefs(context).edit().putString(KEY_LAST_QUALITY, quality).apply()
    }

    /**
     * Gives null when no quality has been saved.
     */
    fun getLastQuality(context: Context): String? =
        prefs(context).getString(KEY_LAST_QUALITY, null)
}
