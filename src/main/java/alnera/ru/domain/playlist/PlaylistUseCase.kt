/*
 * Passes favourite additions and removals by channel id straight to PlaylistRepository, adding no
 * logic.
 */
package alnera.ru.domain.playlist

/**
 * Favourite changes made from the player.
 */
class PlaylistUseCase(
    private val playlistRepository: PlaylistRepository
) {
    fun saveFavouriteChannel(channelId: Int) = playlistRepository.saveFavouriteChannel(channelId)

    fun deleteFavouriteChannel(channelId: Int) = playlistRepository.deleteFavouriteChannel(channelId)
}
