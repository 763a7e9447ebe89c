/*
 * MetricaEvents joins viewingDayEpg into one string, so [0, 1] is sent as "0, 1".
 */
package tv.alnera.limemetrica.base

/**
 * Programme guide events.
 */
interface BaseEpgEvents {
    fun reportEpgEvent(
        source: EpgSource,
        showEpgState: ShowEpgState,
        viewingDayEpg: List<Int>,
        channelId: Long,
        channelName: String,
        isFullScreen: Boolean
    )
}
