/*
 * Transition to PlayingState.Error carrying the error kind, an optional message and an optional ad
 * index, stamped with the current time.
 */
package ru.alnera.ads.ad.players.base

import ru.alnera.ads.ad.enums.PlayErrors

class NextPlayingError(
    private val playingError: PlayErrors,
    private val message: String?,
    private val adIndex: Int?
) : PlayerStateTransition() {
    override fun newState(): AdState =
        AdState.PlayingState.Error(playingError, message, adIndex, System.currentTimeMillis())
}
