package alnera.ru.common.models.enums

/**
 * The gender the viewer gave in the profile; UNKNOWN when none was given.
 */
enum class UserGender {
    MALE,
    FEMALE,
    UNKNOWN
}
