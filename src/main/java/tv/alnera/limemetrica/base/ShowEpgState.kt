package tv.alnera.limemetrica.base

/**
 * Whether the programme guide was opened or closed. The value string is what events send.
 */
enum class ShowEpgState(val value: String) {
    Open("open"),
    Close("close")
}
