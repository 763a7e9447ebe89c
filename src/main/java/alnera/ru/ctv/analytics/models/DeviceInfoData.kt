/*
 * Collects device facts once, at construction: manufacturer, model, device type, system locale, OS
 * name and version, and SDK level. osName and osVersion start with defaults that init may
 * overwrite, and sdk is assigned only in init. ConfigModule converts an instance through Gson into
 * MetricaDeviceInfoData, so the JSON field names must match that model.
 */
package alnera.ru.ctv.analytics.models

import android.content.Context
import android.content.res.Resources
import android.os.Build
import javax.inject.Inject
import tv.alnera.vitrinaevents.utils.getDeviceType

class DeviceInfoData @Inject constructor(context: Context) {

    val deviceManufacturer: String = Build.MANUFACTURER
    val deviceModel: String = Build.MODEL
    val deviceType: String = context.getDeviceType()
    /**
     * From API 24 the first entry of the locale list is used. Older releases expose only the
     * single deprecated locale field.
     */
    val deviceLocale: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Resources.getSystem().configuration.locales[0].toString()
    } else {
        Resources.getSystem().configuration.locale.toString()
    }

    var osName = "Android"
    var osVersion = "unknown"
    val sdk: Int

    /**
     * Vendor fields are read by reflection; if neither field is present, osName stays "Android".
     */
    init {
        try {
            val c = Class.forName("android.os.Build")
            // MIUI is checked first, so a build exposing both fields reports "MIUI".
            if (runCatching { c.getField("MIUI_VERSION").get(null) }.getOrNull() != null) {
                osName = "MIUI"
            } else if (runCatching { c.getField("EMUI_VERSION").get(null) }.getOrNull() != null) {
                osName = "EMUI"
            }
        } catch (throwable: Exception) {
            // nothing to do
        }

        try {
            // A failure here leaves the "unknown" default in place.
            osVersion = Build.VERSION.RELEASE.toString()
        } catch (throwable: Exception) {
            // nothing to do
        }

        // sdk is a val, so it must be assigned on every path; it falls back to 0 if reading the
        // level throws.
        sdk = try {
            Build.VERSION.SDK_INT
        } catch (throwable: Exception) {
            0
        }
    }
}
