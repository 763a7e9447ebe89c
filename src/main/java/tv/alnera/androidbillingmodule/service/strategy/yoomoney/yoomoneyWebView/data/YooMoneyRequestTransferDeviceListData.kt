/*
 * Input of a transfer device list request, keyed by sku and email rather than a token.
 */
package tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.data

import tv.alnera.androidbillingmodule.service.RequestTransferDeviceListData

data class YooMoneyRequestTransferDeviceListData(
    val userAgent: String,
    val xLhdAgent: String,
    val sku: String,
    val email: String,
) : RequestTransferDeviceListData()
