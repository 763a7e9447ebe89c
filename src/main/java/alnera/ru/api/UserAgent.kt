package alnera.ru.api

import android.content.Context
import android.os.Build
import android.webkit.WebSettings

object UserAgent {

    /**
     * The WebView user agent where a WebView is available, otherwise the system http agent.
     */
    fun getUserAgentRFC7231(context: Context, hasWebView: Boolean): String {
        return try {
            if (hasWebView) {
                WebSettings.getDefaultUserAgent(context)
            } else {
                System.getProperty("http.agent").orEmpty()
            }
        } catch (e: Exception) {
            System.getProperty("http.agent").orEmpty()
        }
    }

    /**
     * The X-LHD-Agent JSON, every value quoted as a string. A null isHuawei is read from the
     * device manufacturer.
     */
    fun generateXLHDAgent(
        isTv: Boolean,
        packageName: String,
        versionName: String,
        versionCode: String,
        deviceName: String,
        deviceId: String?,
        isHuawei: Boolean?,
    ): String {
        val platformName = if (isTv) "android.tv" else "android"
        val huawei = isHuawei ?: Build.MANUFACTURER.orEmpty().lowercase().contains("huawei")

        return "{" +
                "\"platform\":\"" + platformName + "\"," +
                "\"app\":\"" + packageName + "\"," +
                "\"version_name\":\"" + versionName + "\"," +
                "\"version_code\":\"" + versionCode + "\"," +
                "\"sdk\":\"" + Build.VERSION.SDK_INT + "\"," +
                "\"name\":\"" + deviceName + "\"," +
                "\"device_id\":\"" + deviceId + "\"," +
                "\"is_huawei\":\"" + (if (huawei) 1 else 0) + "\"" +
                "}"
    }
}
