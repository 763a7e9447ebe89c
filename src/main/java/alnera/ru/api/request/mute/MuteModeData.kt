/*
 * Carries the mute_status, days and repeat values from the data object of a mute-mode response.
 */
package alnera.ru.api.request.mute

import com.squareup.moshi.Json

internal data class MuteModeData(
    @param:Json(name = "mute_status") val muteStatus: Int,
    @param:Json(name = "days") val days: Int,
    @param:Json(name = "repeat") val repeat: Boolean
)
