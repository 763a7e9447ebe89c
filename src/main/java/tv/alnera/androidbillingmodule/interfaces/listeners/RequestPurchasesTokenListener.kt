/*
 * Receives a confirmation token, or an error with an EnumPurchaseState; Play always answers
 * ITEM_NOT_SUPPORT.
 */
package tv.alnera.androidbillingmodule.interfaces.listeners

import tv.alnera.androidbillingmodule.service.EnumPurchaseState

interface RequestPurchasesTokenListener {
    fun onSuccessRequestPurchases(confirmationToken: String?)
    fun onErrorRequestPurchases(message: String, state: EnumPurchaseState)
}
