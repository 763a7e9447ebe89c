package tv.alnera.limemetrica.base

/**
 * Screen a purchase started from. The value string is what events send.
 */
enum class BuyPurchasePlace(val value: String) {
    Menu("menu"),
    Player("player"),
    Banner("banner"),
    Settings("settings")
}
