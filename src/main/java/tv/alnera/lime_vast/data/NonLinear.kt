/*
 * Gson-mapped description of one non-linear item: numeric size, scaling flags, a static resource,
 * optional parameters, click-through and click-tracking.
 */
package tv.alnera.lime_vast.data

import com.google.gson.annotations.SerializedName
import tv.alnera.lime_vast.data.jsonWrapper.adParameters.AdParametersWrapper

/**
 * Annotated fields read capitalized JSON keys, and nonLinearClickThru comes from
 * "NonLinearClickThrough"; unannotated fields follow Gson's field-naming policy.
 */
data class NonLinear(

    val minSuggestedDuration : String,

    val height: Long,

    val width: Long,

    val maintainAspectRatio: Boolean,

    val apiFramework: String,

    val scalable: Boolean,

    @SerializedName("StaticResource")
    val staticResource: StaticResource,

    @SerializedName("AdParameters")
    val adParameters: AdParametersWrapper?,

    @SerializedName("NonLinearClickThrough")
    val nonLinearClickThru: NonLinearClickThru?,

    @SerializedName("NonLinearClickTracking")
    val nonLinearClickTracking: String?

)
