package ru.alnera.ads.events

import ru.alnera.ads.models.adsdata.FullScreenBlock

/**
 * What happened to the block being cached ahead.
 */
sealed class CacheEvent {
    data class Cached(val fullScreenBlock: FullScreenBlock) : CacheEvent()
    data class Failed(val fullScreenBlock: FullScreenBlock) : CacheEvent()
}
