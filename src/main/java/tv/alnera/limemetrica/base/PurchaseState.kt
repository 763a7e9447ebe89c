package tv.alnera.limemetrica.base

/**
 * Why a purchase failed. The value string is what events send.
 */
enum class PurchaseState(val value: String) {
    Canceled("canceled"),
    Error("error")
}
