package tv.alnera.limemetrica.base

/**
 * Item picked in the side bar. The value string is what events send.
 */
enum class SideBarEvent(val value: String) {
    Open("open"),
    Close("close")
}
