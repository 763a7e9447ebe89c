package tv.alnera.androidbillingmodule.service.strategy

/**
 * Marker for the purchase callbacks of the payment services.
 */
interface PurchaseCallBack
