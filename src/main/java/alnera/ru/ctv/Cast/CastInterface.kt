package alnera.ru.ctv.Cast

/**
 * Told when the receiver starts playing the channel and when casting stops.
 */
interface CastInterface {
    fun onCastReady()
    fun onCastStop()
}
