package alnera.ru.domain.playlist

/**
 * The state a playlist placeholder describes.
 */
interface PlaylistStateHolder
