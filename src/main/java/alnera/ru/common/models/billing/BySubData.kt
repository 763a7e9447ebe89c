/*
 * Purchase request models in which each subclass fixes its payment method, so callers supply only
 * the SKU plus any method-specific data.
 */
package alnera.ru.common.models.billing

sealed class BySubData(
    val sku: String,
    val paymentMethods: PaymentMethods,
) {
    class GoogleBySubData(
        sku: String
    ) : BySubData(
        sku = sku,
        paymentMethods = PaymentMethods.Google
    )

    class HuaweiBySubData(
        sku: String
    ) : BySubData(
        sku = sku,
        paymentMethods = PaymentMethods.Huawei
    )

    /**
     * YooKassa variants add an optional email, and the parameter type limits them to
     * PaymentMethods.YooKassa subtypes.
     */
    sealed class YooMoneyBySubData(
        val email: String?,
        sku: String,
        paymentMethods: PaymentMethods.YooKassa,
    ) : BySubData(sku = sku, paymentMethods = paymentMethods) {

        /**
         * Card payment through a web view, with packName required.
         */
        class WebViewBySubData(
            sku: String,
            val packName: String,
            email: String? = null,
        ) : YooMoneyBySubData(email, sku, PaymentMethods.YooKassa.Card)

        class SberPayBySubData(
            sku: String,
            val returnDeepLink: String,
            email: String? = null,
        ) : YooMoneyBySubData(email, sku, PaymentMethods.YooKassa.Sber)

        /**
         * The bank defaults to BankData.TBank when none is given.
         */
        class SBPBSubData(
            sku: String,
            email: String? = null,
            val sbpBanks: BankData = BankData.TBank,
        ) : YooMoneyBySubData(email, sku, PaymentMethods.YooKassa.Sbp)
    }
}
