package alnera.ru.api.request.billing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Reply of "subscription": the user's purchases.
 */
@JsonClass(generateAdapter = true)
data class YMPurchaseParser(
    @Json(name = "data") val purchaseParserList: List<PurchaseParser>,
)
