/*
 * Like the store purchase callback, with a separate call for when the bank reports a failure.
 */
package alnera.ru.ctv.Billing.mvvm.interfaces

import tv.alnera.androidbillingmodule.service.EnumPurchaseState

interface RequestBuyYoomoneyPurchacesCallBack {
    fun onSuccess(purchases: Map<*, *>?, state: EnumPurchaseState)
    fun onError(message: String?, state: EnumPurchaseState)
    fun onBankError(state: EnumPurchaseState)
}
