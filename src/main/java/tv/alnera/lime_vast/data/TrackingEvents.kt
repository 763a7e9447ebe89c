package tv.alnera.lime_vast.data

import com.google.gson.annotations.SerializedName

/**
 * The TrackingEvents element: the tracking URLs of a creative, one per event.
 */
data class TrackingEvents(
    @SerializedName("Tracking")
    val tracking: List<Tracking>?
)
