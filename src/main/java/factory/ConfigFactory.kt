package factory

import dat.sdk.library.libsettings.net.NetworkTimeouts
import okhttp3.OkHttpClient
import settings.AdsSettings
import settings.ConfigRequester
import settings.EventSettings
import settings.StubConfigHolder
import settings.StubSettings
import settings.TrackerSettings

/**
 * Builds the configurator's parts by id, the network ones over one HTTP client with the SDK's
 * timeouts: 1 ConfigRequester, 2 AdsSettings, 3 EventSettings, 4 TrackerSettings, 5 StubSettings,
 * 6 StubConfigHolder.
 */
class ConfigFactory(networkTimeouts: NetworkTimeouts) {
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(networkTimeouts.connectTimeout.toLong(), networkTimeouts.timeUnitConnect)
        .writeTimeout(networkTimeouts.writeTimeout.toLong(), networkTimeouts.timeUnitWrite)
        .readTimeout(networkTimeouts.readTimeout.toLong(), networkTimeouts.timeUnitRead)
        .build()

    fun create(id: Int): Any = when (id) {
        1 -> ConfigRequester(client)
        2 -> AdsSettings()
        3 -> EventSettings()
        4 -> TrackerSettings(client)
        5 -> StubSettings()
        6 -> StubConfigHolder()
        else -> throw IllegalArgumentException("unknown config part $id")
    }
}
