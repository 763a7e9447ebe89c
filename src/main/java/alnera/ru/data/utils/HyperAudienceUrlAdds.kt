/*
 * Substitutes three url placeholders, URL-encoding the user agent and app name but inserting the
 * application id as is.
 */
package alnera.ru.data.utils

import java.net.URLEncoder

/**
 * Fills the HyperAudience ad url macros.
 */
object HyperAudienceUrlAdds {
    /**
     * A null userAgent yields an empty {ua}.
     */
    fun replaceUrlFromParams(
        userAgent: String?,
        appName: String,
        url: String,
        applicationId: String
    ): String =
        url.replace("{ua}", URLEncoder.encode(userAgent.orEmpty(), "UTF-8"))
            .replace("{app_name}", URLEncoder.encode(appName, "UTF-8"))
            .replace("{app_id}", applicationId)
}
