package tv.alnera.limemetrica.base

/**
 * Billing backend connected to. The value string is what events send.
 */
enum class Billing(val value: String) {
    Google("google"),
    Huawei("huawei"),
    RuStore("rustore")
}
