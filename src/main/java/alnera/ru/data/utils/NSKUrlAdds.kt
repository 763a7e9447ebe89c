package alnera.ru.data.utils

/**
 * Fills the NSK ad url advertising id macro with the gaid given.
 */
object NSKUrlAdds {
    fun replaceUrlFromParams(url: String, gaid: String): String =
        url.replace("{advertising_id}", gaid)
}
