/*
 * Playlist variant that carries only a query string, with no channels.
 */
package alnera.ru.domain.playlist

data class SearchNoResult(
    val query: String
) : Playlist()
