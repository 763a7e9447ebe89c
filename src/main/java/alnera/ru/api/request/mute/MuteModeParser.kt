/*
 * Models a full mute-mode response. JsonClass asks Moshi for a generated adapter, which is
 * MuteModeParserJsonAdapter.
 */
package alnera.ru.api.request.mute

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class MuteModeParser (
    @param:Json(name="success") val success: Boolean,
    @param:Json(name="message") val message: String,
    @param:Json(name="data") val data: MuteModeData
)
