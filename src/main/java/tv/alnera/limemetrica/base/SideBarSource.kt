package tv.alnera.limemetrica.base

/**
 * What opened the side bar. The value string is what events send.
 */
enum class SideBarSource(val value: String) {
    Button("button"),
    Swipe("swipe")
}
