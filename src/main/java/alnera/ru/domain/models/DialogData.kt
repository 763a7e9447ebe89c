package alnera.ru.domain.models

/**
 * A dialog of the onboarding queue; None means there is nothing to show at this step.
 */
sealed class DialogData {

    data class Info(val infoBanner: InfoBanner) : DialogData()

    object Gdpr : DialogData()

    class Geo : DialogData()

    data class Region(val userRegionData: UserRegionData) : DialogData()

    class Push : DialogData()

    class Vpn : DialogData()

    class Toast : DialogData()

    class None : DialogData()
}
