/*
 * Input of a subscription transfer: sku and email as for the device list, plus a deviceId.
 */
package tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.data

import tv.alnera.androidbillingmodule.service.RequestTransferSubscriptionData

data class YooMoneyRequestTransferSubscriptionData(
    val userAgent: String,
    val xLhdAgent: String,
    val sku: String,
    val email: String,
    val deviceId: String,
) : RequestTransferSubscriptionData()
