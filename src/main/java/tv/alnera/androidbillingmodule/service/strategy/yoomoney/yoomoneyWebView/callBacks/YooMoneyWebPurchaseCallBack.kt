/*
 * Extends PurchaseCallBack with the web purchase's steps: start, success, an error with message
 * and state, and a bank error carrying only an EnumPurchaseState.
 */
package tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.callBacks

import tv.alnera.androidbillingmodule.service.EnumPurchaseState
import tv.alnera.androidbillingmodule.service.strategy.PurchaseCallBack

interface YooMoneyWebPurchaseCallBack : PurchaseCallBack {
    fun onYMWebPurchaseStart()
    fun onYMWebPurchaseSuccess()
    fun onYMWebPurchaseError(message: String, state: EnumPurchaseState)
    fun onYMWebPurchaseBankError(state: EnumPurchaseState)
}
