/*
 * Pairs one non-linear item with its tracking events, both read from capitalized JSON keys.
 */
package tv.alnera.lime_vast.data

import com.google.gson.annotations.SerializedName

data class NonLinearAds(
        @SerializedName("NonLinear")
        val nonLinear: NonLinear,
        @SerializedName("TrackingEvents")
        val trackingEvents: TrackingEvents
)
