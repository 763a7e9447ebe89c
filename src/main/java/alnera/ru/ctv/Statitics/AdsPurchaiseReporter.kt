package alnera.ru.ctv.Statitics

/**
 * Purchase statistics of the ads-free subscription.
 */
class AdsPurchaiseReporter {

    /**
     * Where the user started the purchase.
     */
    enum class WhereUserDid(val value: String) {
        Menu("menu")
    }
}
