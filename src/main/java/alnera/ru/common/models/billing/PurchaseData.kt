/*
 * Holds one store purchase: pack id, token, begin and end dates, auto-pay flag, identifier and
 * store.
 */
package alnera.ru.common.models.billing

data class PurchaseData(
    val packId: Long,
    val purchaseToken: String,
    val beginDate: Long,
    val endDate: CalendarDate,
    val autoPay: Boolean,
    val identifier: String,
    val marketId: StoreModel
)
