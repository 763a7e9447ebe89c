package alnera.ru.domain.models.config

import com.squareup.moshi.Json

/**
 * Ad settings for the whole app: whether ads are shown at all and the pauses, in seconds,
 * between two ads and after the app starts.
 */
data class AdsGlobalData(
    @param:Json(name = "enabled") val enabled: Boolean = true,
    @param:Json(name = "timeout") val timeout: Long = 0,
    @param:Json(name = "start_timeout") val startTimeout: Long = 0
)
