package tv.alnera.androidbillingmodule.service

/**
 * Price details of one product offered by a payment service.
 */
data class SkuDetailData(
    val productId: String,
    val price: String,
    val priceCurrencyCode: String,
)
