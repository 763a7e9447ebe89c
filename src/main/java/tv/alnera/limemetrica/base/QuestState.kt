package tv.alnera.limemetrica.base

/**
 * Stage a quest reached. The value string is what events send.
 */
enum class QuestState(val value: String) {
    Opened("opened"),
    Completed("completed"),
    Error("error")
}
