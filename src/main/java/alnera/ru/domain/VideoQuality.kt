package alnera.ru.domain

/**
 * Stream quality chosen in the settings.
 */
enum class VideoQuality {
    AUTO,
    HIGH,
    LOW
}
