package tv.alnera.limemetrica.base

/**
 * Video quality picked in the quality dialog. The value string is what events send.
 */
enum class TypeOfBroadcast(val value: String) {
    Auto("auto"),
    Low("low"),
    Medium("medium"),
    High("high")
}
