package alnera.ru.ctv.Billing.ui

import java.util.UUID

/**
 * Keeps the token of the current QR payment, so every screen of one payment uses the same one.
 */
object PaymentKeeper {

    private var paymentToken: String? = null

    @JvmStatic
    @Synchronized
    fun getPaymentToken(): String = paymentToken ?: UUID.randomUUID().toString().also { paymentToken = it }

    @JvmStatic
    @Synchronized
    fun clearPaymentToken() {
        paymentToken = null
    }
}
