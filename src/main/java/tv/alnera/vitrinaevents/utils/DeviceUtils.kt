package tv.alnera.vitrinaevents.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.provider.Settings

/**
 * ANDROID_ID of the device, or an empty string when it can't be read.
 */
@SuppressLint("HardwareIds")
fun getDeviceId(context: Context): String {
    return try {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    } catch (e: Exception) {
        ""
    }
}

/**
 * "tv" in television UI mode, "tablet" from a smallest width of 600dp, otherwise "phone".
 */
fun Context.getDeviceType(): String {
    val uiMode = resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK
    return when {
        uiMode == Configuration.UI_MODE_TYPE_TELEVISION -> "tv"
        resources.configuration.smallestScreenWidthDp >= 600 -> "tablet"
        else -> "phone"
    }
}
