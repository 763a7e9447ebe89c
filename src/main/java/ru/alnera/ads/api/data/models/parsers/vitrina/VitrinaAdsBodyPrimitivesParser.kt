package ru.alnera.ads.api.data.models.parsers.vitrina

import com.squareup.moshi.Json

/**
 * The single values of the vitrina answer: the soc-dem services and the programmes with mid-rolls.
 */
internal data class VitrinaAdsBodyPrimitivesParser(
    @Json(name = "for_soc_dem") val forSocDemParsers: List<DataForSocDemParser>? = null,
    @Json(name = "for_ads_bravivio_pattern") val forAdsBravivioPatternParser: ForAdsBravivioPatternParser? = null
)
