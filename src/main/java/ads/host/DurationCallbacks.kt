package ads.host

/**
 * Told the answer of the block-duration request that the scheduler sends for a cue without a
 * duration: the duration of the avail, or that none came.
 */
interface DurationCallbacks {
    fun onDurationDataLoaded(upid: String, availNum: Int, durationMs: Long)

    fun onDurationDataLost(type: String)
}
