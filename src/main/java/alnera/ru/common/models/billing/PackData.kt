package alnera.ru.common.models.billing

/**
 * A subscription pack on sale: its price with the currency label and its period count.
 */
data class PackData(
    val packId: Long,
    val identifier: String,
    val name: String,
    val price: String,
    val currencyLabel: String,
    val count: Int,
)
