/*
 * Receives the Play purchase events from ServiceGoogleStrategy: update errors with a mapped state,
 * the start and failure of an acknowledge, and each acknowledged purchase with the full map.
 */
package tv.alnera.androidbillingmodule.callBacks.google

import tv.alnera.androidbillingmodule.service.EnumPurchaseState
import tv.alnera.androidbillingmodule.service.PurchaseData
import tv.alnera.androidbillingmodule.service.strategy.PurchaseCallBack

interface GooglePurchaseCallBacks : PurchaseCallBack {
    fun onPurchaseUpdateError(message: String, state: EnumPurchaseState)
    fun onAcknowledgePurchaseStart()
    fun onAcknowledgePurchaseError(message: String, state: EnumPurchaseState)
    fun onPurchaseAcknowledgeSuccess(purchaseData: PurchaseData, purchases: Map<String, PurchaseData>)
}
