package tv.alnera.limemetrica.base

/**
 * Why an ad slot went unfilled. The value string is what events send.
 */
enum class BadSlotCause(val value: String) {
    NoAds("no ads"),
    Timeout("timeout"),
    Error("error")
}
