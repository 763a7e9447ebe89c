package alnera.ru.ctv.Billing.mvvm.data

/**
 * Result of an inventory request: the product details keyed by product id, or an error message.
 */
class DataPurchase private constructor(
    val skuDetailsList: Map<*, *>?,
    val error: String?,
) {
    constructor(skuDetailsList: Map<*, *>?) : this(skuDetailsList, null)

    constructor(error: String?) : this(null, error)
}
