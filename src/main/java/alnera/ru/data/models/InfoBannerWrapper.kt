/*
 * Holds an InfoBanner that Moshi reads from a JSON object's "info" key.
 */
package alnera.ru.data.models

import com.squareup.moshi.Json
import alnera.ru.domain.models.InfoBanner

data class InfoBannerWrapper(
    @param:Json(name = "info") val infoBanner: InfoBanner
)
