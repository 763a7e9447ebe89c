package tv.alnera.limemetrica.base

/**
 * Picture crop mode. The value string is what events send.
 */
enum class Crops(val value: String) {
    Full("full"),
    Height("height"),
    Original("original")
}
