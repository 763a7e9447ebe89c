/*
 * Describes a full-screen ad block: the AdsBlock fields plus owner, slot type, volume and preroll
 * timing. equals and hashCode use the same eleven fields, so blocks that compare equal always hash
 * alike.
 */
package ru.alnera.ads.models.adsdata

open class FullScreenBlock(
    id: String,
    url: String,
    code: String,
    typeSdk: String,
    typeIdentity: String,
    enableCache: Boolean,
    sort: Int,
    applovinSdkKey: String?,
    @Deprecated("Больше неактуально") val adParams: Map<String, String>,
    val isSendToMonitoring: Boolean = false,
    val adOwner: AdOwner,
    val slotType: AdsSlotType,
    val volumeLevel: Float,
    val maxPrerollLengthMs: Long? = null,
    val prerollsIntervalMs: Long = 0L
)
    : AdsBlock(id, url, code, typeSdk, typeIdentity, enableCache, sort, applovinSdkKey) {

    /**
     * volumeLevel, maxPrerollLengthMs, prerollsIntervalMs and applovinSdkKey are not compared, so
     * two blocks that differ only in those fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check needs an exact class match, so a subclass instance never equals a plain
        // FullScreenBlock, and equals stays symmetric.
        if (other == null || javaClass != other.javaClass) return false
        other as FullScreenBlock
        return if (id != other.id ||
            url != other.url ||
            code != other.code ||
            typeSdk != other.typeSdk ||
            typeIdentity != other.typeIdentity ||
            enableCache != other.enableCache ||
            sort != other.sort ||
            adParams != other.adParams ||
            isSendToMonitoring != other.isSendToMonitoring ||
            adOwner != other.adOwner ||
            slotType != other.slotType
        ) false else true
    }

    override fun hashCode(): Int {
        // Plain sum of the field hashes
        var result = id.hashCode()
        // The terms are added, so their order has no effect: swapping the url and code values
        // gives the same hash. Int overflow simply wraps.
        result = result + url.hashCode()
        result = result + code.hashCode()
        result = result + typeSdk.hashCode()
        result = result + typeIdentity.hashCode()
        result = result + enableCache.hashCode()
        result = result + sort.hashCode()
        result = result + adParams.hashCode()
        result = result + isSendToMonitoring.hashCode()
        result = result + adOwner.hashCode()
        result = result + slotType.hashCode()
        return result
    }
}
