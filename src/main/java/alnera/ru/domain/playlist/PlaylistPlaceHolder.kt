/*
 * Playlist variant that carries only a PlaylistStateHolder, with no channels.
 */
package alnera.ru.domain.playlist

data class PlaylistPlaceHolder(val state: PlaylistStateHolder) : Playlist()
