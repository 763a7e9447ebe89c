package alnera.ru.storage.models.config

/**
 * The document texts read from the config row.
 */
data class DocumentEntityData(
    val userAgreement: String,
    val privacyPolicy: String,
    val termsOfUse: String
)
