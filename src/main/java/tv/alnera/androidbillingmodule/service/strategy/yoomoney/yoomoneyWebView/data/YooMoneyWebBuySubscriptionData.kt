/*
 * Input of a web subscription purchase, identified by xToken, unlike the CTV variant, which
 * carries an email instead.
 */
package tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.data

import tv.alnera.androidbillingmodule.service.BuySubscriptionData

data class YooMoneyWebBuySubscriptionData(
    val userAgent: String,
    val xLhdAgent: String,
    val xToken: String,
    val sku: String,
    val packName: String,
) : BuySubscriptionData()
