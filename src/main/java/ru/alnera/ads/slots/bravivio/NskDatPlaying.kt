package ru.alnera.ads.slots.bravivio

/**
 * A player of the partner ad SDKs (NSK, DAT) that can show pre-rolls in the app's player.
 */
interface NskDatPlaying {
    fun canPlayPreRolls(): Boolean

    suspend fun preparePlayerDat()
}
