package tv.alnera.limemetrica.base

/**
 * Store a purchase went through. The value string is what events send.
 */
enum class Market(val value: String) {
    Google("google"),
    Huawei("huawei"),
    RuStore("rustore")
}
