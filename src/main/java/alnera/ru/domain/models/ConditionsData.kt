package alnera.ru.domain.models

/**
 * Facts about the device and build the repositories need: whether it runs as a TV app, whether a
 * WebView can be used and with which user agent, the ids of the app and device, and whether
 * requests use the capital's time zone (capitalTz) instead of the device's.
 */
data class ConditionsData(
    val capitalTime: Boolean,
    val capitalTz: String,
    val versionName: String,
    val tvMode: Boolean,
    val isWebViewAvailable: Boolean,
    val isVpaidSupported: Boolean,
    val webSettingsUserAgent: String,
    val appName: String,
    val deviceId: String,
    val applicationId: String
)
