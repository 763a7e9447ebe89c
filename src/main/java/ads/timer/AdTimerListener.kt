package ads.timer

/**
 * Told by the bravivio timer when the bravivio's time is used up.
 */
interface AdTimerListener {
    fun onBravivioFinished()
}
