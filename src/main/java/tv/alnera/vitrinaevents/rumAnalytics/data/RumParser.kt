/*
 * Top-level Moshi model holding the "result" key, with an empty Result when that key is absent.
 */
package tv.alnera.vitrinaevents.rumAnalytics.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RumParser(
    @Json(name = "result") val result: Result = Result()
)
