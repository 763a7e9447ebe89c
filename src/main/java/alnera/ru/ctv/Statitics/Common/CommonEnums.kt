package alnera.ru.ctv.Statitics.Common

/**
 * Holds only nested types; their value strings are what events send.
 */
class CommonEnums {
    enum class Answer(val value: String) {
        Positive("on"),
        Negative("off")
    }
}
