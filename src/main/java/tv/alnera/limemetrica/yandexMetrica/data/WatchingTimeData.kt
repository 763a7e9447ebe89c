/*
 * Holds a process-wide latest WatchingTimeData in the companion object. Callers publish a snapshot
 * with setData and read it back through current. The field is volatile, so a write on one thread
 * is seen by readers on others.
 */
package tv.alnera.limemetrica.yandexMetrica.data

import tv.alnera.limemetrica.base.ForeignStream
import tv.alnera.limemetrica.base.PlayerType

/**
 * Snapshot of what is being watched, for the watching-time events.
 */
data class WatchingTimeData(
    val id: Long,
    val title: String,
    val playerType: PlayerType,
    val foreignStream: ForeignStream?,
    val isPrerollPlayed: Boolean,
    val isPrerollEnabled: Boolean,
    val isWatchStarted: Boolean,
    val channelId: String,
    val channelName: String,
    val nameOfProgram: String,
    val isAdult: Boolean,
    val isTrailer: Boolean,
    val isSubscribed: Boolean,
    val isDeviceTv: Boolean,
    val isAutoPlay: Boolean
) {
    companion object {

        /**
         * The latest snapshot; each setData replaces it.
         */
        @Volatile
        var current: WatchingTimeData? = null
            /**
             * Only setData can replace the snapshot; outside code reads current but cannot assign
             * or clear it.
             */
            private set

        fun setData(data: WatchingTimeData) {
            current = data
        }

        /**
         * Runs the action at once on the caller's thread, with no tie to the snapshot.
         */
        fun runCallback(action: () -> Unit) {
            action()
        }
    }
}
