package tv.alnera.limemetrica.base

/**
 * Screen a set-top purchase started from. The value string is what events send.
 */
enum class BuyPurchaseStbPlace(val value: String) {
    Menu("menu"),
    Player("player"),
    Banner("banner")
}
