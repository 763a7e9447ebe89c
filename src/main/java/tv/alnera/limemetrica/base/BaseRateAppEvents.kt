/*
 * MetricaEvents sends rating as given, beside the source's value string.
 */
package tv.alnera.limemetrica.base

/**
 * Rate-app dialog events.
 */
interface BaseRateAppEvents {
    fun reportRateApp(rateAppSource: RateAppSourceCall, rating: String)
}
