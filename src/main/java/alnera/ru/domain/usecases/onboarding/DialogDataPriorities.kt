package alnera.ru.domain.usecases.onboarding

import alnera.ru.domain.models.DialogData

/**
 * The order in which the onboarding dialogs are offered.
 */
internal val dialogDataPriorities: List<Class<out DialogData>> = listOf(
    DialogData.Info::class.java,
    DialogData.Gdpr::class.java,
    DialogData.Geo::class.java,
    DialogData.Region::class.java,
    DialogData.Push::class.java,
    DialogData.Vpn::class.java,
    DialogData.Toast::class.java
)
