package alnera.ru.epg.repository.sources

/**
 * The language the programme guide is asked in, as its iso code ("ru", "en", ...).
 */
class EpgLanguage(val isoName: String)
