package ru.alnera.ads.ad.players.base

import ru.alnera.ads.ad.enums.CacheErrors
import ru.alnera.ads.ad.enums.PlayErrors
import ru.alnera.ads.ad.events.PlayerEvent

/**
 * Sealed, so a when over AdState is exhaustive with only PlayingState and CacheState. Each branch
 * is sealed as well, so its own subclasses can be matched exhaustively too.
 */
sealed interface AdState {

    /**
     * The name is fixed by each subclass, so it is the same for every value of one kind. Data
     * class equality ignores it and compares only the subclass's own fields, such as stateTime.
     */
    sealed class PlayingState(val stateName: String) : AdState {
        /**
         * State: call to start playing
         * */
        data class CallStartToPlaying(val stateTime: Long) : PlayingState("CALL_PLAYING_START_NAME")

        /**
         * State start playing
         * */
        data class StartPlaying(val stateTime: Long) : PlayingState("PLAYING_START_NAME")

        /**
         * State: player event
         * */
        data class Event(val playerEvent: PlayerEvent, val stateTime: Long) : PlayingState("PLAYING_EVENT_NAME")

        /**
         * State: ad playing done
         * */
        data class Done(val stateTime: Long) : PlayingState("PLAYING_DONE_NAME")

        /**
         * State: idle
         * */
        data class Idle(val stateTime: Long) : PlayingState("PLAYING_IDLE_NAME")

        /**
         * State: ad playing is pause
         * */
        data class Pause(val stateTime: Long) : PlayingState("PLAYING_PAUSE_NAME")

        /**
         * State: ad playing is resume
         * */
        data class Resume(val stateTime: Long) : PlayingState("PLAYING_RESUME_NAME")

        /**
         * State: there was an error during ad playing
         * */
        data class Error(
            val playingError: PlayErrors,
            val message: String?,
            val adIndex: Int?,
            val stateTime: Long
        ) : PlayingState("PLAYING_ERROR_NAME")
    }

    /**
     * Cache names never match the playing ones, so Done, Idle or Error from either branch can be
     * told apart by stateName alone.
     */
    sealed class CacheState(val stateName: String) : AdState {
        /**
         * State: start ad cache
         * */
        data class Preparing(val stateTime: Long) : CacheState("CACHE_PREPARING_NAME")

        /**
         * State: cache ready to prepare
         * */
        data class ReadyToPrepare(val stateTime: Long) : CacheState("CACHE_READY_NAME")

        /**
         * State: ad cache done
         * */
        data class Done(val stateTime: Long) : CacheState("CACHE_DONE_NAME")

        /**
         * State: idle
         * */
        data class Idle(val stateTime: Long) : CacheState("CACHE_IDLE_NAME")

        /**
         * State: there was an error during ad cache
         * */
        data class Error(
            val cacheError: CacheErrors,
            val message: String?,
            val adIndex: Int?,
            val stateTime: Long
        ) : CacheState("CACHE_ERROR_NAME")
    }
}
