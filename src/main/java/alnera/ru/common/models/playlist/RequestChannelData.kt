/*
 * Carries channel request parameters; id defaults to 0 when callers omit it.
 */
package alnera.ru.common.models.playlist

import org.json.JSONArray

data class RequestChannelData(
    val id: Long = 0,
    val tz: Int,
    val limit: Int,
    val region: Int,
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var subsMap: Map<String, JSONArray>? = null
}
