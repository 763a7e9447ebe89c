package tv.alnera.androidbillingmodule.service

/**
 * Outcome of a purchase step, passed along with success and error callbacks. Serializable as an
 * enum, so it travels in a fragment result bundle.
 */
enum class EnumPurchaseState {
    OK,
    USER_CANCEL,
    FAILED,
    ITEM_NOT_SUPPORT,
    NETWORK_ERROR,
    AUTH_ERROR
}
