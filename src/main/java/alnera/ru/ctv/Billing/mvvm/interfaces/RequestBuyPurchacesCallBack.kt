/*
 * Gets a purchase's outcome, purchases on success or a message, with its state.
 */
package alnera.ru.ctv.Billing.mvvm.interfaces

import tv.alnera.androidbillingmodule.service.EnumPurchaseState

interface RequestBuyPurchacesCallBack {
    fun onSuccess(purchases: Map<*, *>?, state: EnumPurchaseState)
    fun onError(message: String?, state: EnumPurchaseState)
}
