package tv.alnera.limemetrica.base

/**
 * Chosen font size. The value string is what events send.
 */
enum class FontSize(val value: String) {
    Small("small"),
    Medium("medium"),
    Large("large")
}
