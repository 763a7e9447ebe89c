/*
 * Carries id, time zone and region for a demo channel request, with no defaults.
 */
package alnera.ru.common.models.playlist

data class RequestDemoChannelData(
    val id: Long,
    val tz: Int,
    val region: Int,
)
