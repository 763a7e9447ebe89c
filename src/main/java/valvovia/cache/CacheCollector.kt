package valvovia.cache

import ru.alnera.ads.slots.CacheStore
import ru.alnera.ads.slots.base.AdsManager

/**
 * Keeps the cache store filled with the slot's blocks: every new block list of the manager is
 * cached ahead, so the slot finds a ready player when it opens.
 */
internal class CacheCollector(
    private val cacheStore: CacheStore,
    private val adsManager: AdsManager
) {
    suspend fun collect() {
        adsManager.loadAdsFromSlot()?.collect { blocks ->
            cacheStore.cacheAdsForMainAdsManager(blocks.filterNotNull())
        }
    }
}
