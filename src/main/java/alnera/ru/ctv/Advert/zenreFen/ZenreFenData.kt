package alnera.ru.ctv.Advert.zenreFen

/**
 * Pause-roll data of the current channel; the pause roll may open only while it is enabled and
 * not yet expired.
 */
class ZenreFenData(
    private val isEnabled: Boolean,
    private val expiresAtMillis: Long
) {
    fun checkZenreFenAvailable(): Boolean =
        isEnabled && System.currentTimeMillis() < expiresAtMillis
}
