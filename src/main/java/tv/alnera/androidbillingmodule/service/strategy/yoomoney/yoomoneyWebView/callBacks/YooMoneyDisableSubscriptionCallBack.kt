/*
 * Reports the outcome of disabling a subscription: success, or an error message with its
 * EnumPurchaseState.
 */
package tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.callBacks

import tv.alnera.androidbillingmodule.service.EnumPurchaseState

interface YooMoneyDisableSubscriptionCallBack {
    fun onDisableSubscriptionSuccess()
    fun onDisableSubscriptionError(message: String, state: EnumPurchaseState)
}
