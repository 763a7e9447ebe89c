package tv.alnera.androidbillingmodule.interfaces.listeners

import tv.alnera.androidbillingmodule.service.PurchaseData

/**
 * Receives the purchases a payment service holds for the user, keyed by product id.
 */
interface RequestPurchasesListener {
    fun onSuccessRequestPurchases(purchases: Map<String, PurchaseData>?)
    fun onErrorRequestPurchases(message: String?)
}
