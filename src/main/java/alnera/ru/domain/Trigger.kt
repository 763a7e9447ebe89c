package alnera.ru.domain

/**
 * One-time hints kept in presets until the user completes them.
 */
enum class Trigger {
    QUALITY
}
