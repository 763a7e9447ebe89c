package alnera.ru.ctv.ui.fragments.player

/**
 * Size state of the player screen: the small player above the channel list, or full screen.
 */
sealed class PlayerUiState {
    object MiniPlayer : PlayerUiState()
    object FullScreenPlayer : PlayerUiState()
}
