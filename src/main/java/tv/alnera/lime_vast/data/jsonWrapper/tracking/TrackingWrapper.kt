package tv.alnera.lime_vast.data.jsonWrapper.tracking

import com.google.gson.annotations.JsonAdapter
import com.google.gson.internal.LinkedTreeMap
import tv.alnera.lime_vast.utils.TrackingDeserializer

/**
 * Gson builds this through TrackingDeserializer; lookups return null when neither form is set.
 */
@JsonAdapter(TrackingDeserializer::class)
data class TrackingWrapper(
    var trackingList: List<MappedTracking>? = null,
    var trackingMap: LinkedTreeMap<String, List<LinkedTreeMap<String, String>>>? = null
) {
    // The map form takes precedence; its entries live under "TrackingEvents" or, failing that, "Tracking".
    fun getTrackingValue(event: String) = when {
        trackingMap != null -> {
            val list = trackingMap?.get(TRACKING_EVENTS) ?: trackingMap?.get(TRACKING)
            findEventInMap(event, list)
        }
        trackingList != null -> findEventInList(event, trackingList)
        else -> null
    }

    private fun findEventInList(
        event: String,
        trackingList: List<MappedTracking>?
    ): String? {
        if (trackingList.isNullOrEmpty()) return null
        for (i in trackingList.indices) {
            // Exact match; the first matching entry wins and later duplicates are ignored.
            if (trackingList[i].event == event) return trackingList[i].content
        }
        return null
    }

    private fun findEventInMap(
        event: String,
        trackingList: List<Map<String, String>>?
    ): String? {
        if (trackingList.isNullOrEmpty()) return null
        // An exact match is preferred, so "mute" never resolves to an earlier "unmute" entry.
        trackingList.firstOrNull { it[EVENT] == event && !it[CONTENT].isNullOrEmpty() }?.let { return it[CONTENT] }
        for (i in trackingList.indices) {
            // Otherwise a substring match: "start" also matches "restart". Entries with missing
            // or empty content are skipped, so a later entry can win.
            if (trackingList[i][EVENT]?.contains(event) == true
                && !trackingList[i][CONTENT].isNullOrEmpty()
            ) {
                return trackingList[i][CONTENT]
            }
        }
        return null
    }

    companion object {
        private const val TRACKING_EVENTS = "TrackingEvents"
        private const val TRACKING = "Tracking"
        private const val EVENT = "event"
        private const val CONTENT = "content"
    }
}
