package tv.alnera.limemetrica.base

/**
 * Where a banner slot sits. The value string is what events send.
 */
enum class BannerPosition(val value: String) {
    Top("top"),
    Bottom("bottom")
}
