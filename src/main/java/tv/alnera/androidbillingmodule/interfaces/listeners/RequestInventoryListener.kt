package tv.alnera.androidbillingmodule.interfaces.listeners

import tv.alnera.androidbillingmodule.service.SkuDetailData

/**
 * Receives the product details of a payment service keyed by product id.
 */
interface RequestInventoryListener {
    fun onSuccessRequestInventory(skuDetailsList: Map<String, SkuDetailData>?)
    fun onErrorRequestInventory(message: String?)
}
