/*
 * Gson-parsed reply to disabling a subscription: success flag and message.
 */
package tv.alnera.androidbillingmodule.service.strategy.yoomoney.request.data

data class DisableSubscriptionRequestData(
    val success: Boolean,
    val message: String
)
