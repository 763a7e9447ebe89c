package alnera.ru.domain.playlist

/**
 * An action that goes along with a playlist update.
 */
interface PlaylistAction
