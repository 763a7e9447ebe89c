package tv.alnera.limemetrica.base

/**
 * Kind of ad block shown. The value string is what events send.
 */
enum class AdvertBlockType(val value: String) {
    Video("video"),
    Banner("banner"),
    Vpaid("vpaid")
}
