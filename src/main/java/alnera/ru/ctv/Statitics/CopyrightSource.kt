package alnera.ru.ctv.Statitics

/**
 * Where the right holder tab was opened from.
 */
enum class CopyrightSource {
    SETTINGS,
    SIDEBAR
}
