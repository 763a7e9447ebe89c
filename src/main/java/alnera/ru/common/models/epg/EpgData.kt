package alnera.ru.common.models.epg

/**
 * One programme of a channel's schedule, ready to show: its title and description, its start and
 * end as display times, how far it has run (0 to 100, null when it is not on now) and the ad
 * category code of the programme.
 */
data class EpgData(
    val id: Long,
    val position: Long,
    val title: String = "",
    val description: String?,
    val channel: String,
    val startProgramTime: String = "",
    val endProgramTime: String = "",
    val progress: Int? = null,
    val adCode: String? = null
)
