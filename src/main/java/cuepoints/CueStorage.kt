package cuepoints

import markers.MidrollCue
import java.util.LinkedList

/**
 * The mid-roll cues still to come, in the order they start. A cue whose start has passed is
 * dropped when the cues are read. The storage is blocked while a loading task fills it.
 */
class CueStorage {
    private val stored = LinkedList<MidrollCue>()

    @Volatile
    var blocked = false

    val cues: LinkedList<MidrollCue>
        get() = synchronized(stored) {
            val now = System.currentTimeMillis()
            stored.removeAll { it.timestampMs + it.delayMs < now }
            stored
        }

    fun isBlocked(): Boolean = blocked

    /**
     * Adds a cue not stored yet (by id, upid and avail), keeping the cues ordered by start time.
     */
    fun add(cue: MidrollCue) {
        synchronized(stored) {
            if (stored.any { it.id == cue.id && it.upid == cue.upid && it.index == cue.index }) return
            val start = cue.timestampMs + cue.delayMs
            val at = stored.indexOfFirst { it.timestampMs + it.delayMs > start }
            if (at < 0) stored.add(cue) else stored.add(at, cue)
        }
    }
}
