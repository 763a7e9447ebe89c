/*
 * Pairs a purchase status code with the sku string it refers to.
 */
package alnera.ru.api.request.billing

data class CheckPaymentStatusData(
    val purchaseStatusCode: PurchaseStatusCode,
    val sku: String,
)
