package tv.alnera.androidbillingmodule.service

/**
 * The payment services a purchase can go through.
 */
enum class EnumPaymentService {
    google,
    huawei,
    yooMoneyWebView
}
