/*
 * Purchase-list reply: a success flag plus the JSON data array parsed into Purchase entries.
 */
package tv.alnera.androidbillingmodule.service.strategy.yoomoney.request.data

import com.google.gson.annotations.SerializedName

data class YMWPurchaseData(
    val success: Boolean,
    @SerializedName("data")
    val purchaseList: List<Purchase>
)
