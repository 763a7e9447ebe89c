package alnera.ru.ctv.Billing

/**
 * Result of setting up one payment service.
 */
enum class StatusBilling {
    GOOGLE_OK,
    GOOGLE_BILLING_UNAVAILABLE,
    HUAWEI_OK,
    HUAWEI_BILLING_UNAVAILABLE,
    YOOMONEY_OK,
    YOOMONEY_BILLING_UNAVAILABLE
}
