/*
 * MetricaEvents sends these under Quest, leaving out a null subscription or error.
 */
package tv.alnera.limemetrica.base

/**
 * Quest events.
 */
interface BaseQuestEvents {
    fun reportQuestEvent(
        questName: String,
        source: QuestSource,
        state: QuestState,
        subscription: String?,
        error: String?
    )
}
