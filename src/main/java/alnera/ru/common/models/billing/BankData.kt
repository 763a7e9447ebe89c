package alnera.ru.common.models.billing

/**
 * Banks offered for a fast-payment-system payment.
 */
enum class BankData {
    TBank
}
