package alnera.ru.common.models.mute

/**
 * days - Количество дней
 */
data class MuteModeData(
    val muteStatus: Int,
    val days: Int,
    val repeat: Boolean
)
