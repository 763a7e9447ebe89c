/*
 * Carries playlist request parameters; isForcedLoad defaults to false, so callers may omit it.
 */
package alnera.ru.common.models.playlist

data class RequestPlaylistData(
    val tz: Int,
    val limit: Int,
    val region: Int,
    val isForcedLoad: Boolean = false
)
