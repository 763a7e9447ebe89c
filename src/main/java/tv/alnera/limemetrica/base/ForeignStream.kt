package tv.alnera.limemetrica.base

/**
 * Marks a stream not served from the app's own CDN. The value string is what events send.
 */
enum class ForeignStream(val value: String) {
    ForeignUrl("foreign url")
}
