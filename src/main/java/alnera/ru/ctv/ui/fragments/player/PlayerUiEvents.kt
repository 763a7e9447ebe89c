package alnera.ru.ctv.ui.fragments.player

/**
 * One-shot events of the player screen for its host.
 */
sealed class PlayerUiEvents {
    object ExitFromPlayer : PlayerUiEvents()
    object ExitFromKids : PlayerUiEvents()
}
