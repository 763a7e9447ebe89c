/*
 * Moshi model that wraps one list of integer ids read from unique_program_ids.
 */
package ru.alnera.ads.api.data.models.parsers.vitrina

import com.squareup.moshi.Json

internal data class ForAdsBravivioPatternParser(
    @Json(name = "unique_program_ids") val uniqueProgramIds: List<Int>
)
