package alnera.ru.domain

/**
 * The viewer profile the app runs in: the regular one, the kids one, or none chosen yet.
 */
enum class ProfileType {
    DEFAULT,
    KIDS,
    NEW_PROFILER
}
