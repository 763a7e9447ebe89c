package tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.data

import tv.alnera.androidbillingmodule.service.BuySubscriptionData

/**
 * CTV purchase: no user token, the payment is bound to the email.
 */
data class YooMoneyCtvWebBuySubscriptionData(
    val userAgent: String,
    val xLhdAgent: String,
    val sku: String,
    val packName: String,
    val email: String,
) : BuySubscriptionData()
