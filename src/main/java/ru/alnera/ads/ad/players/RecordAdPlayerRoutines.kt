package ru.alnera.ads.ad.players

import kotlinx.coroutines.flow.transformWhile
import ru.alnera.ads.ad.players.base.AdState
import ru.alnera.ads.ad.players.base.BaseAdPlayer

/**
 * Passes the states of a player to the record player until the player is done:
 * cache states to its cache flow (for a player being cached), playing states through
 * logicPlayActive while the player is the one shown or none is shown.
 */
private suspend fun followPlayer(baseAdPlayer: BaseAdPlayer, recordAdPlayer: RecordAdPlayer, withCacheStates: Boolean) {
    baseAdPlayer.playerState.currentState
        .transformWhile { state ->
            emit(state)
            state !is AdState.PlayingState.Done
        }
        .collect { state ->
            when (state) {
                is AdState.CacheState -> if (withCacheStates) {
                    recordAdPlayer.cachingCurrentState = state
                    recordAdPlayer._cacheStateFlow.emit(state)
                }

                is AdState.PlayingState -> {
                    val playing = recordAdPlayer.playingPlayer
                    if (playing == null || playing === baseAdPlayer) {
                        recordAdPlayer.logicPlayActive(state)
                    }
                }
            }
        }
}

/**
 * A newly loaded player, followed from its caching to the end of its playing.
 */
internal suspend fun installPlayerRoutine(baseAdPlayer: BaseAdPlayer, recordAdPlayer: RecordAdPlayer) =
    followPlayer(baseAdPlayer, recordAdPlayer, withCacheStates = true)

/**
 * A player from the cache store that is shown at once.
 */
internal suspend fun installCachedPlayerRoutine(baseAdPlayer: BaseAdPlayer, recordAdPlayer: RecordAdPlayer) =
    followPlayer(baseAdPlayer, recordAdPlayer, withCacheStates = false)

/**
 * A player installed straight as the playing one; it was not followed before.
 */
internal suspend fun playInstalledPlayer(recordAdPlayer: RecordAdPlayer) {
    recordAdPlayer.playingPlayer?.let { followPlayer(it, recordAdPlayer, withCacheStates = false) }
}

/**
 * The cache player has just become the playing one and is already followed; a playing state it
 * reached before that is passed on now.
 */
internal suspend fun checkPlayAds(recordAdPlayer: RecordAdPlayer) {
    val state = recordAdPlayer.playingPlayer?.playerState?.currentState?.value
    if (state is AdState.PlayingState) {
        recordAdPlayer.logicPlayActive(state)
    }
}
