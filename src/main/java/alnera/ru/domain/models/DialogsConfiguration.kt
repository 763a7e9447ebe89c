package alnera.ru.domain.models

/**
 * Which onboarding dialogs this build offers.
 */
data class DialogsConfiguration(
    val geoAccessEnabled: Boolean,
    val pushAccessEnabled: Boolean,
    val regionDialogEnabled: Boolean
)
