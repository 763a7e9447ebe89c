/*
 * Gives web payment purchases the same PurchaseData shape as Play purchases: begin and end times
 * and auto-pay carry over, while the token and package name stay null.
 */
package tv.alnera.androidbillingmodule.service.strategy.yoomoney.generators

import tv.alnera.androidbillingmodule.service.PurchaseData
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.request.data.Purchase

/**
 * Turns the server's purchase list into PurchaseData keyed by pack identifier.
 */
class PurchaseGenerator {
    /**
     * associate keeps the last purchase for a repeated identifier; an empty list gives an empty
     * map.
     */
    fun generateMap(purchaseList: List<Purchase>): Map<String, PurchaseData> =
        purchaseList.associate { purchase ->
            purchase.identifier to PurchaseData.Builder()
                .setProductId(purchase.identifier)
                .setPurchaseTime(purchase.begin)
                .setPurchaseTimeEnd(purchase.end)
                .setAutoRenewing(purchase.autoPay)
                .build()
        }
}
