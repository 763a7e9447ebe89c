package markers

/**
 * A mid-roll avail: it starts delayMs after timestampMs and lasts durationMs; upid and index name
 * the avail, tags are the manifest lines it came from.
 */
data class MidrollCue(
    val id: String,
    val timestampMs: Long,
    val delayMs: Long,
    val durationMs: Long,
    val upid: String,
    val index: Int,
    val tags: ArrayList<String>
)
