package alnera.ru.domain.models.config

import com.squareup.moshi.Json

/**
 * Links to the legal documents; null when the config gives none.
 */
data class DocsData(
    @param:Json(name = "user_agreement") val userAgreementUrl: String? = null,
    @param:Json(name = "privacy_policy") val privacyPolicyUrl: String? = null
)
