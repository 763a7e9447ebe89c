package tv.alnera.limemetrica.base

/**
 * Why a set-top purchase failed. The value string is what events send.
 */
enum class PurchaseStbState(val value: String) {
    Canceled("canceled"),
    Error("error")
}
