/*
 * A payment method name and its URL, read from JSON and stored in the payment table under an id
 * that JSON never carries.
 */
package alnera.ru.domain.models.config

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity(tableName = "payment")
data class PaymentData @JvmOverloads constructor(
    @Json(ignore = true) @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @Json(name = "payment_method") val paymentMethod: String,
    @Json(name = "payment_method_url") val paymentMethodUrl: String,
) {
    /**
     * A no-argument form with empty strings and id 0.
     */
    constructor() : this(0, "", "")
}
