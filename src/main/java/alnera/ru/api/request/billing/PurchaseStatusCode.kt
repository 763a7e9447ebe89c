package alnera.ru.api.request.billing

/**
 * Status of a payment as the "code" of "get-payment" gives it.
 */
enum class PurchaseStatusCode(val code: String) {
    PENDING("pending"),
    SUCCEEDED("succeeded"),
    CANCELED("canceled");

    companion object {
        // An unknown code counts as not paid.
        fun fromCode(code: String): PurchaseStatusCode =
            values().firstOrNull { it.code == code } ?: CANCELED
    }
}
