package tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.data

import tv.alnera.androidbillingmodule.service.DisableSubscriptionData

/**
 * id is the pack id whose subscription is turned off.
 */
data class YooMoneyDisableSubscriptionData(
    val userAgent: String,
    val xLhdAgent: String,
    val xToken: String,
    val id: Long,
) : DisableSubscriptionData()
