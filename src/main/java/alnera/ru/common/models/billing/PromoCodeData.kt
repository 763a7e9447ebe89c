package alnera.ru.common.models.billing

/**
 * An active promo code and the time range it is valid in.
 */
data class PromoCodeData(
    val name: String,
    val activeFrom: Long,
    val activeTo: Long,
)
