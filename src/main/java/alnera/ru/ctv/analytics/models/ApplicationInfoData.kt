/*
 * Holds fixed application id, package name and version strings, which ConfigModule serializes with
 * Gson.
 */
package alnera.ru.ctv.analytics.models

import android.content.Context

class ApplicationInfoData(context: Context) {

    val applicationId: Int = 0
    val packageName: String = "tv.online.iptv.belarus"
    val appVersionName: String = "1.0.0.2"
}
