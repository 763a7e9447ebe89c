/*
 * One purchased pack with begin and end values, autopay flag, identifier and name, mapped from
 * snake_case JSON keys.
 */
package tv.alnera.androidbillingmodule.service.strategy.yoomoney.request.data

import com.google.gson.annotations.SerializedName

data class Purchase (
    val begin: Long,
    val end: Long,
    @SerializedName("autopay")
    val autoPay: Boolean,
    @SerializedName("pack_identifier")
    val identifier: String,
    @SerializedName("name_ru")
    val nameRu: String,
)
