package ads.events

import dat.sdk.library.configurator.enums.AdType

/**
 * The block the scheduler closes by time; told when a load of its ads is retried after a failure.
 */
interface AdBlockTarget {
    fun onAdRetry(type: AdType)
}
