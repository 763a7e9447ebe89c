package tv.alnera.limemetrica.base

/**
 * Kind of subscription. The value string is what events send.
 */
enum class TypeSubscription(val value: String) {
    Month("month"),
    Year("year")
}
