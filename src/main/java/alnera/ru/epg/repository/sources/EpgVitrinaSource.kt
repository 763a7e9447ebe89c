package alnera.ru.epg.repository.sources

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import tv.alnera.adsmodule.AdsModule

/**
 * The programme the ads module's (vitrina) guide has on air now.
 */
class EpgVitrinaSource(private val adsModule: AdsModule) {

    /**
     * The id of the programme on air, 0 when the guide has none, checked every CHECK_INTERVAL_MS;
     * only changes are emitted.
     */
    fun getCurrentEpgId(): Flow<Long> = flow {
        while (true) {
            emit(findCurrentEpgId())
            delay(CHECK_INTERVAL_MS)
        }
    }.distinctUntilChanged()

    private fun findCurrentEpgId(): Long {
        val nowSeconds = System.currentTimeMillis() / 1000
        val epg = adsModule.epg
        for (index in 0 until epg.length()) {
            val item = epg.optJSONObject(index) ?: continue
            if (nowSeconds >= item.optLong("start") && nowSeconds < item.optLong("stop")) {
                return item.optString("id").toLongOrNull() ?: 0L
            }
        }
        return 0L
    }

    companion object {
        private const val CHECK_INTERVAL_MS = 30_000L
    }
}
