package tv.alnera.limemetrica.base

/**
 * Where a quest was opened from. The value string is what events send.
 */
enum class QuestSource(val value: String) {
    Menu("menu"),
    Push("push")
}
