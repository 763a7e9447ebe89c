package tv.alnera.limemetrica.base

/**
 * Kind of problem report sent. The value string is what events send.
 */
enum class Report(val value: String) {
    Sent("sent"),
    Error("error")
}
