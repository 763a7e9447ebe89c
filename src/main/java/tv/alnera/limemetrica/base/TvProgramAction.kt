package tv.alnera.limemetrica.base

/**
 * Action taken on a TV programme. The value string is what events send.
 */
enum class TvProgramAction(val value: String) {
    Open("open"),
    Remind("remind")
}
