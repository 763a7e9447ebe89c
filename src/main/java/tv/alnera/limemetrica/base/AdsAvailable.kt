package tv.alnera.limemetrica.base

/**
 * Whether ad data was on hand for a slot. The value string is what events send.
 */
enum class AdsAvailable(val value: String) {
    Available("available"),
    NotAvailable("not available")
}
