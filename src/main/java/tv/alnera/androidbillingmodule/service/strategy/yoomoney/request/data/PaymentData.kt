/*
 * Payment reply; confirmation_url matches its JSON key directly and may be null.
 */
package tv.alnera.androidbillingmodule.service.strategy.yoomoney.request.data

data class PaymentData(
    val success: Boolean,
    val confirmation_url: String?,
    val message: String?
)
