/*
 * Substitutes {ua} with the URL-encoded user agent and {app_id} with the raw id.
 */
package alnera.ru.data.utils

import java.net.URLEncoder

/**
 * Fills the Ruform ad url macros.
 */
object RuformUrlAdds {
    /**
     * A null userAgent leaves {ua} empty.
     */
    fun replaceUrlFromParams(userAgent: String?, url: String, applicationId: String): String =
        url.replace("{ua}", URLEncoder.encode(userAgent.orEmpty(), "UTF-8"))
            .replace("{app_id}", applicationId)
}
