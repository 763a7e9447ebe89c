package alnera.ru.domain

/**
 * Loading state of the current playlist.
 */
enum class DataStatus {
    LOADING,
    LOADED,
    ERROR
}
