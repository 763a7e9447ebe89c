/*
 * Moshi model of the tracking settings: heartbeat period in seconds (0 when absent) and a map from
 * event key to a list of strings (empty when absent).
 */
package tv.alnera.vitrinaevents.rumAnalytics.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tracking(
    @Json(name = "heartbeat_period_sec") val heartbeatPeriodSec: Long = 0,
    @Json(name = "events") val event: Map<String, List<String>> = mapOf(),
)
