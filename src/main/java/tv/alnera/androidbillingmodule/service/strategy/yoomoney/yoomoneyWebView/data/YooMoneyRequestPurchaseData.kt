/*
 * Input of a purchase request: the two agent strings and the xToken, nothing more.
 */
package tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.data

import tv.alnera.androidbillingmodule.service.RequestPurchaseData

data class YooMoneyRequestPurchaseData(
    val userAgent: String,
    val xLhdAgent: String,
    val xToken: String,
) : RequestPurchaseData()
