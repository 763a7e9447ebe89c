/*
 * Gson-parsed confirmation reply; token and message are nullable because either may be absent.
 */
package tv.alnera.androidbillingmodule.service.strategy.yoomoney.request.data

import com.google.gson.annotations.SerializedName

data class ConfirmationData(
    val success: Boolean,
    @SerializedName("confirmation_token")
    val confirmationToken: String?,
    val message : String?,
)
