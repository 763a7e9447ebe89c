package alnera.ru.common.models.billing

/**
 * The ways a pack can be paid for; YooKassa has several of its own.
 */
sealed class PaymentMethods {
    object Google : PaymentMethods()
    object Huawei : PaymentMethods()

    sealed class YooKassa : PaymentMethods() {
        object Card : YooKassa()
        object Sber : YooKassa()
        object Sbp : YooKassa()
    }
}
